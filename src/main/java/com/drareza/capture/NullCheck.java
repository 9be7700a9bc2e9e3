/*
 * Throws ClassCastException when the object is non-null; null returns normally.
 */
package com.drareza.capture;

public abstract class NullCheck {
    public static void assertNull(Object obj) {
        if (obj != null) throw new ClassCastException();
    }
}
