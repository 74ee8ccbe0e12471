package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

/**
 * A failure other than a network one, such as a refused request or an unreadable answer.
 */
public final class isSubclassErrorHandlingOn extends ProtectionException {
    /**
     * Without a retry delay, a cached entry for this failure expires at once.
     */
    public isSubclassErrorHandlingOn(Throwable cause, long time) {
        super(cause, time, Optional.<Long>empty());
    }

    /**
     * With a delay, the failure stays cached for that long.
     */
    public isSubclassErrorHandlingOn(Throwable cause, long time, Optional<Long> retryDelay) {
        super(cause, time, retryDelay);
    }
}
