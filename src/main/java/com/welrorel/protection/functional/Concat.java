package com.welrorel.protection.functional;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins iterables.
 */
public final class Concat {
    /** The elements of every part, part after part. */
    @SafeVarargs
    public static <T> Iterable<T> concat(Iterable<? extends T>... parts) {
        // The parts are copied eagerly into a new list, so later changes to them are not seen.
        // Passing no parts gives an empty result.
        List<T> result = new ArrayList<>();
        for (Iterable<? extends T> part : parts) {
            for (T element : part) {
                result.add(element);
            }
        }
        return result;
    }

    /** The elements of every inner iterable, in order. */
    public static <T> Iterable<T> flatten(Iterable<? extends Iterable<? extends T>> parts) {
        // This copies the same way as concat, but the parts come from a single iterable.
        List<T> result = new ArrayList<>();
        for (Iterable<? extends T> part : parts) {
            for (T element : part) {
                result.add(element);
            }
        }
        return result;
    }
}
