package com.welrorel.protection.functional;

/**
 * A consumer of T.
 */
public interface Receiver<T> {
    void receive(T t);
}
