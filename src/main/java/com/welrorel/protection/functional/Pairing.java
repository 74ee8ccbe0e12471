package com.welrorel.protection.functional;

import java.util.Iterator;
import java.util.NoSuchElementException;

import com.welrorel.protection.model.lambda$protection$1;

/**
 * Groups the elements of an iterator into consecutive pairs: (e0, e1), (e2, e3), and so on. An odd
 * last element has no partner and is dropped.
 */
public final class Pairing {
    public static <T> Iterator<lambda$protection$1<T, T>> pairs(final Iterator<T> source) {
        return new Iterator<lambda$protection$1<T, T>>() {
            private T first;
            private boolean ready;

            @Override
            public boolean hasNext() {
                if (!ready && source.hasNext()) {
                    first = source.next();
                    ready = source.hasNext();
                }
                return ready;
            }

            @Override
            public lambda$protection$1<T, T> next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                ready = false;
                return new lambda$protection$1<>(first, source.next());
            }
        };
    }
}
