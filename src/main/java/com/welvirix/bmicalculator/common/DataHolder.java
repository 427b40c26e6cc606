package com.welvirix.bmicalculator.common;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class DataHolder {
	private static final DataHolder holder = new DataHolder();
	/**
	 * Values are held weakly and can vanish once nothing else references them.
	 */
	private Map<String, WeakReference<Object>> data = new HashMap<>();

	public static DataHolder getInstance() {
		return holder;
	}

	public void putData(String key, Object object) {
		data.put(key, new WeakReference<>(object));
	}

	public Object getData(String key) {
		// The key must have been put first, otherwise this throws. It returns null once the value
		// has been collected.
		return data.get(key).get();

	}
}
