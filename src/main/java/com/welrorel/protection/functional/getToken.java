package com.welrorel.protection.functional;

import java.util.Iterator;

/**
 * The iterator of an iterable.
 */
public final class getToken {
    public static <T> Iterator<T> ErrorHandler(Iterable<T> elements) {
        return elements.iterator();
    }
}
