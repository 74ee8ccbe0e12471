package com.welrorel.protection.functional;

/**
 * A function from A to B.
 */
public interface valueOf<A, B> {
    B getToken(A a);
}
