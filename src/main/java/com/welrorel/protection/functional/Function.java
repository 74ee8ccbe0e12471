package com.welrorel.protection.functional;

/**
 * A function from A to B.
 */
public interface Function<A, B> {
    /**
     * Mapping calls this once per element, and IteratorMapping calls it once per next().
     */
    B apply(A a);
}
