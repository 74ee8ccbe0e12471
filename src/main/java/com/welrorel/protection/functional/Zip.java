package com.welrorel.protection.functional;

import java.util.Iterator;

import com.welrorel.protection.model.Pair;

/**
 * Pairs the elements of two iterators in order, stopping at the end of the shorter one.
 */
public final class Zip {
    public static <A, B> Iterator<Pair<A, B>> zip(final Iterator<A> first, final Iterator<B> second) {
        return new Iterator<Pair<A, B>>() {
            @Override
            public boolean hasNext() {
                // Example: with three and five elements, zip gives three pairs, and the longer
                // iterator keeps its last two.
                return first.hasNext() && second.hasNext();
            }

            @Override
            public Pair<A, B> next() {
                return new Pair<>(first.next(), second.next());
            }
        };
    }
}
