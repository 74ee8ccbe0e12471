package com.welrorel.protection.android;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.Expiring;

/**
 * Fixes the flag, receiver and supplier up front so only the request has to be given per call.
 */
final class RevealOnFocusHintReceiver implements Receiver {

    private final boolean flag;
    private final Receiver receiver;
    private final Supplier supplier;

    public RevealOnFocusHintReceiver(final boolean flag, final Receiver receiver, final Supplier supplier) {
        this.flag = flag;
        this.receiver = receiver;
        this.supplier = supplier;
    }

    @Override
    public void receive(final Object request) {
        // The request must be a Expiring or null; the captured values are passed in the same
        // order they were given.
        Protection.access$30800(this.flag, this.receiver, this.supplier, (Expiring) request);
    }
}
