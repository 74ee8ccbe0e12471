package com.welrorel.protection.functional;

/**
 * A function from A to B that may throw E.
 */
public interface ThrowingFunction<A, B, E extends Exception> {
    B apply(A a) throws E;
}
