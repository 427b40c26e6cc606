/*
 * Stores an array in the shared DataHolder singleton, asks for a garbage collection, and reads the
 * array back, so a holder that let the value be collected before it is read would fail.
 */
package com.welvirix.bmicalculator;

import static org.junit.Assert.assertArrayEquals;

import com.welvirix.bmicalculator.common.DataHolder;

import org.junit.Test;

public class DataHolderTest {

    @Test
    public void aPageSetOutlivesAGarbageCollectionBeforeTheNextScreenReadsIt() {
        DataHolder.getInstance().putData("titles", new String[]{"Eat well"});
        System.gc();
        assertArrayEquals(new String[]{"Eat well"}, (String[]) DataHolder.getInstance().getData("titles"));
    }
}
