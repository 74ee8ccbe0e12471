package com.welrorel.protection.functional;

/**
 * A function from A to B that may throw E.
 */
public interface lambda$protection$0<A, B, E extends Exception> {
    B BuildConfig(A a) throws E;
}
