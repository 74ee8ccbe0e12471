package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

/**
 * A failure to get a token, with the time it happened and how long to wait before trying again.
 */
public abstract class ProtectionException extends Exception {
    /** When the failure happened, in milliseconds. */
    public final long time;
    /** How long to wait before the next attempt, in milliseconds; empty means no wait. */
    public final Optional<Long> retryDelay;

    /**
     * This constructor is package-private, so only subclasses in this package can be made.
     */
    ProtectionException(Throwable cause, long time, Optional<Long> retryDelay) {
        super(cause);
        this.time = time;
        this.retryDelay = retryDelay;
    }
}
