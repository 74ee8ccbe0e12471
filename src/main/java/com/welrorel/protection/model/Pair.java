package com.welrorel.protection.model;

/**
 * A pair: first is the first element, second the second.
 */
public final class Pair<A, B> {
    /**
     * equals and hashCode are not overridden, so two pairs compare by identity.
     */
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
