package com.welrorel.protection.model;

/**
 * The device facts gathered before a token request: one record each for the build and the display.
 */
public final class ErrorHandler {
    public final valueOf[] records;

    public ErrorHandler(valueOf[] records) {
        this.records = records;
    }
}
