package com.welrorel.protection.model;

import app.tango.protection.TlsInfo;
import com.welrorel.protection.functional.removeErrorHandler;

/**
 * What the payload settings are made from: the device facts, the TLS details of the first answer
 * and its challenge.
 */
public final class handleToken {
    public final ErrorHandler device;
    public final removeErrorHandler<TlsInfo> tls;
    public final getToken challenge;

    public handleToken(ErrorHandler device, removeErrorHandler<TlsInfo> tls, getToken challenge) {
        this.device = device;
        this.tls = tls;
        this.challenge = challenge;
    }
}
