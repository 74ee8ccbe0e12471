package com.welrorel.protection.functional;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Reads the elements of a sequence of iterators, one iterator after the other.
 */
public final class IteratorConcat {
    public static <T> Iterator<T> concat(final Iterator<? extends Iterator<? extends T>> sources) {
        return new Iterator<T>() {
            private Iterator<? extends T> current = Collections.emptyIterator();

            @Override
            public boolean hasNext() {
                // Empty sources are skipped until one has an element or all are used up. Calling
                // hasNext can therefore advance the sources.
                while (!current.hasNext() && sources.hasNext()) {
                    current = sources.next();
                }
                return current.hasNext();
            }

            @Override
            public T next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // hasNext above has already moved current to a non-empty source, so this never
                // reads from an exhausted one.
                return current.next();
            }
        };
    }
}
