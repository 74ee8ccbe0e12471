package com.welrorel.protection.functional;

import java.util.Iterator;

/**
 * Maps the elements of an iterator as they are read.
 */
public final class IteratorMapping {
    public static <A, B> Iterator<B> map(final Iterator<A> source, final Function<? super A, ? extends B> function) {
        return new Iterator<B>() {
            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public B next() {
                // The function runs lazily, once per next() call and never in hasNext(). Its
                // results are not cached.
                return function.apply(source.next());
            }
        };
    }
}
