package com.welrorel.protection.functional;

import java.util.Iterator;

import com.welrorel.protection.model.lambda$protection$1;

/**
 * Pairs the elements of two iterators in order, stopping at the end of the shorter one.
 */
public final class Zip {
    public static <A, B> Iterator<lambda$protection$1<A, B>> zip(final Iterator<A> first, final Iterator<B> second) {
        return new Iterator<lambda$protection$1<A, B>>() {
            @Override
            public boolean hasNext() {
                return first.hasNext() && second.hasNext();
            }

            @Override
            public lambda$protection$1<A, B> next() {
                return new lambda$protection$1<>(first.next(), second.next());
            }
        };
    }
}
