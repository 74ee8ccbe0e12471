package com.welrorel.protection.model;

import app.tango.protection.TlsInfo;

import com.welrorel.protection.functional.Optional;

/**
 * What the payload settings are made from: the device facts, the TLS details of the first answer
 * and its challenge.
 */
public final class SettingsInput {
    public final DeviceFacts device;
    /**
     * An empty tls leads to tlsPresent false and no cipher suite in the collected settings.
     */
    public final Optional<TlsInfo> tls;
    public final Challenge challenge;

    public SettingsInput(DeviceFacts device, Optional<TlsInfo> tls, Challenge challenge) {
        this.device = device;
        this.tls = tls;
        this.challenge = challenge;
    }
}
