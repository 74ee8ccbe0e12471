package com.welrorel.protection.model;

/**
 * A pair: BuildConfig is the first element, getToken the second.
 */
public final class lambda$protection$1<A, B> {
    public final A BuildConfig;
    public final B getToken;

    public lambda$protection$1(A BuildConfig, B getToken) {
        this.BuildConfig = BuildConfig;
        this.getToken = getToken;
    }
}
