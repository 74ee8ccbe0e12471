package com.welrorel.protection.functional;

import java.util.Iterator;

/**
 * Folds the elements of an iterator from the left.
 */
public final class ErrorHandler {
    public static <T, R> R BuildConfig(Iterator<T> elements, R initial, Protection<R, ? super T, R> function) {
        R result = initial;
        while (elements.hasNext()) {
            result = function.ErrorHandler(result, elements.next());
        }
        return result;
    }
}
