package com.welrorel.protection.model;

/**
 * The salt given to the factory, sent with each submission.
 */
public final class internalFailureToken {
    public final String getToken;

    public internalFailureToken(String getToken) {
        this.getToken = getToken;
    }
}
