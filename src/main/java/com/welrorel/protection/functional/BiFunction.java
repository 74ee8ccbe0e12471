package com.welrorel.protection.functional;

/**
 * A function of two arguments.
 */
public interface BiFunction<A, B, C> {
    /**
     * Fold passes the running result as a and the next element as b.
     */
    C apply(A a, B b);
}
