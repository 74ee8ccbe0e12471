package com.welrorel.protection.android;

import com.welrorel.protection.functional.Receiver;

/**
 * Turns a Throwable into a call on the held receiver.
 */
final class ThrowableHandler implements ErrorHandler {

    private final Receiver receiver;

    public ThrowableHandler(final Receiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public boolean onError(final Throwable t) {
        // The boolean result comes straight from Protection, unchanged.
        return Protection.access$16900(this.receiver, t);
    }
}
