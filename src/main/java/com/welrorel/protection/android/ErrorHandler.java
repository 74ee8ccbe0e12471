package com.welrorel.protection.android;

/**
 * Handles a Throwable raised while a token is fetched; returns true when it was handled.
 */
public interface ErrorHandler {
    /**
     * Receives any Throwable, Errors included; return false when it was not handled.
     */
    boolean onError(Throwable t);
}
