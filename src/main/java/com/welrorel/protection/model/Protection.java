package com.welrorel.protection.model;

/**
 * The key a submission is sent with.
 */
public final class Protection {
    public final byte[] getToken;

    public Protection(byte[] getToken) {
        this.getToken = getToken;
    }
}
