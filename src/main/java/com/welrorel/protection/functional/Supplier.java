package com.welrorel.protection.functional;

/**
 * A supplier of T. It declares no checked exception; {@link Provider} is the one that may throw.
 */
public interface Supplier<T> {
    T get();
}
