package com.welrorel.protection.android;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.model.Token;
import com.welrorel.protection.model.Expiring;

/**
 * Pairs a fixed Protection and request with each incoming value so callers only pass the value.
 */
final class ProtectionValueReceiver implements Receiver {

    private final Protection protection;
    private final Expiring timedResult;

    public ProtectionValueReceiver(final Protection protection, final Expiring timedResult) {
        this.protection = protection;
        this.timedResult = timedResult;
    }

    @Override
    public void receive(final Object value) {
        // The value must be a Token or null; any other type throws ClassCastException before
        // the call.
        Protection.notifyListenerOf(this.protection, this.timedResult, (Token) value);
    }
}
