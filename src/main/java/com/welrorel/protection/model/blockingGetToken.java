package com.welrorel.protection.model;

/**
 * The text form of a T, as it is sent to the server.
 */
public final class blockingGetToken<T> {
    public final String getToken;

    public blockingGetToken(String getToken) {
        this.getToken = getToken;
    }
}
