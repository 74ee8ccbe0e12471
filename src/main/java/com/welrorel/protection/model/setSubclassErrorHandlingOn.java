package com.welrorel.protection.model;

/**
 * A fixed text sent with the evidence of every token request.
 */
public final class setSubclassErrorHandlingOn {
    public final String getToken;

    public setSubclassErrorHandlingOn(String getToken) {
        this.getToken = getToken;
    }
}
