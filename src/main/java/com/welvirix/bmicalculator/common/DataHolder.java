package com.welvirix.bmicalculator.common;

import java.util.HashMap;
import java.util.Map;

public class DataHolder {
	private static final DataHolder holder = new DataHolder();
	/**
	 * Values are held strongly: the menu keeps no reference of its own before the tip screen reads them.
	 */
	private Map<String, Object> data = new HashMap<>();

	public static DataHolder getInstance() {
		return holder;
	}

	public void putData(String key, Object object) {
		data.put(key, object);
	}

	public Object getData(String key) {
		return data.get(key);

	}
}
