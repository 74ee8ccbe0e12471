package com.welrorel.protection.functional;

/**
 * A supplier of T that may throw E.
 */
public interface Provider<T, E extends Exception> {
    T provide() throws E;
}
