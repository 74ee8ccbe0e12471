package com.welrorel.protection.model;

import com.welrorel.protection.functional.removeErrorHandler;

/**
 * A failure other than a network one, such as a refused request or an unreadable answer.
 */
public final class isSubclassErrorHandlingOn extends ProtectionException {
    public isSubclassErrorHandlingOn(Throwable cause, long time) {
        super(cause, time, removeErrorHandler.<Long>ErrorHandler());
    }

    public isSubclassErrorHandlingOn(Throwable cause, long time, removeErrorHandler<Long> retryDelay) {
        super(cause, time, retryDelay);
    }
}
