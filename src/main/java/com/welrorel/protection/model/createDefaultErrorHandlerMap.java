package com.welrorel.protection.model;

/**
 * A message that came with a token answer.
 */
public final class createDefaultErrorHandlerMap {
    public final String getToken;

    public createDefaultErrorHandlerMap(String getToken) {
        this.getToken = getToken;
    }
}
