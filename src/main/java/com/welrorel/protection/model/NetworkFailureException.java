package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

/**
 * The server could not be reached, or its answer could not be read.
 */
public final class NetworkFailureException extends ProtectionException {
    public NetworkFailureException(Throwable cause, long time) {
        // There is no retry delay, so a cached entry for this failure expires at once.
        super(cause, time, Optional.<Long>empty());
    }
}
