package com.welrorel.protection.functional;

import java.util.Iterator;

/**
 * Folds the elements of an iterator from the left.
 */
public final class Fold {
    /**
     * Example: folding 1, 2, 3 from 0 with addition gives 6. With no elements, initial is returned
     * unchanged.
     */
    public static <T, R> R foldLeft(Iterator<T> elements, R initial, BiFunction<R, ? super T, R> function) {
        R result = initial;
        while (elements.hasNext()) {
            result = function.apply(result, elements.next());
        }
        return result;
    }
}
