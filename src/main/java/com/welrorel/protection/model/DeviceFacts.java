package com.welrorel.protection.model;

/**
 * The device facts gathered before a token request: one record each for the build and the display.
 */
public final class DeviceFacts {
    public final TextRecord[] records;

    /**
     * The array is stored, not copied, so later writes to it show through here.
     */
    public DeviceFacts(TextRecord[] records) {
        this.records = records;
    }
}
