package com.welrorel.protection.functional;

/**
 * A function of two arguments.
 */
public interface Protection<A, B, C> {
    C ErrorHandler(A a, B b);
}
