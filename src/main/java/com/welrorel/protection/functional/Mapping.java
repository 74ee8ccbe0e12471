package com.welrorel.protection.functional;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps every element of an iterable or an array.
 */
public final class Mapping {
    /**
     * This is eager: the function runs on every element, in order, before returning. The results
     * go into a new list.
     */
    public static <A, B> Iterable<B> map(Function<? super A, ? extends B> function, Iterable<A> elements) {
        List<B> result = new ArrayList<>();
        for (A element : elements) {
            result.add(function.apply(element));
        }
        return result;
    }

    public static <A, B> Iterable<B> map(Function<? super A, ? extends B> function, A[] elements) {
        // A null array throws NullPointerException here, before the function is ever called.
        List<B> result = new ArrayList<>(elements.length);
        for (A element : elements) {
            result.add(function.apply(element));
        }
        return result;
    }
}
