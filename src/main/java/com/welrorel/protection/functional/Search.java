package com.welrorel.protection.functional;

/**
 * Finds the first element that matches a predicate.
 */
public final class Search {
    public static <T> Optional<T> first(Iterable<T> elements, Function<? super T, Boolean> predicate) {
        for (T element : elements) {
            // If the predicate returns a null Boolean, unboxing throws NullPointerException. A
            // matching element that is null gives empty.
            if (predicate.apply(element)) {
                return Optional.ofNullable(element);
            }
        }
        return Optional.empty();
    }
}
