package com.welrorel.protection.functional;

import java.util.Iterator;
import java.util.NoSuchElementException;

import com.welrorel.protection.model.Pair;

/**
 * Groups the elements of an iterator into consecutive pairs: (e0, e1), (e2, e3), and so on. An odd
 * last element has no partner and is dropped.
 */
public final class Pairing {
    public static <T> Iterator<Pair<T, T>> pairs(final Iterator<T> source) {
        return new Iterator<Pair<T, T>>() {
            private T first;
            private boolean ready;

            @Override
            public boolean hasNext() {
                // This reads one element ahead, and ready becomes true only when that element has
                // a partner. Example: for a, b, c the result is (a, b); c is then read and
                // dropped.
                if (!ready && source.hasNext()) {
                    first = source.next();
                    ready = source.hasNext();
                }
                return ready;
            }

            @Override
            public Pair<T, T> next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // ready is cleared before the partner is read, so the next hasNext starts a fresh
                // pair.
                ready = false;
                return new Pair<>(first, source.next());
            }
        };
    }
}
