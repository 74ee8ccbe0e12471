package com.welrorel.protection.model;

/**
 * A single text value, such as the id of a challenge that the submission sends back.
 */
public final class access$100 {
    public final String getToken;

    public access$100(String getToken) {
        this.getToken = getToken;
    }
}
