package com.welrorel.protection.model;

/**
 * The seed of a challenge, from which the payload is built.
 */
public final class lambda$protection$4 {
    public final String getToken;

    public lambda$protection$4(String getToken) {
        this.getToken = getToken;
    }
}
