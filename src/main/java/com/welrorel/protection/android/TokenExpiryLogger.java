package com.welrorel.protection.android;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.Expiring;

/**
 * Fixes the flag, receiver and supplier up front so only the request has to be given per call.
 */
final class TokenExpiryLogger implements Receiver {

    private final boolean verbose;
    private final Receiver logHandler;
    private final Supplier clock;

    /**
     * All three values are fixed at construction. One logger therefore uses the same flag,
     * receiver and clock for every request it receives.
     */
    public TokenExpiryLogger(final boolean verbose, final Receiver logHandler, final Supplier clock) {
        this.verbose = verbose;
        this.logHandler = logHandler;
        this.clock = clock;
    }

    @Override
    public void receive(final Object request) {
        // The request must be an Expiring or null; the captured values are passed in the same
        // order they were given.
        Protection.logExpiry(this.verbose, this.logHandler, this.clock, (Expiring) request);
    }
}
