package com.welrorel.protection.model;

/**
 * The settings a payload is built with.
 */
public final class PayloadSettings {
    public final AppFacts app;
    public final DeviceSettings device;

    /**
     * Both parts are stored as given, and neither is checked for null.
     */
    public PayloadSettings(AppFacts app, DeviceSettings device) {
        this.app = app;
        this.device = device;
    }
}
