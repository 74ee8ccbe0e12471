package com.welrorel.protection.functional;

import java.util.Iterator;

/**
 * The iterator of an iterable.
 */
public final class Iterators {
    public static <T> Iterator<T> iterator(Iterable<T> elements) {
        // Each call asks the iterable for its iterator again; none is kept here.
        return elements.iterator();
    }
}
