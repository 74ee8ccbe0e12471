/*
 * Adapts a log Receiver to the ErrorHandler interface; onError returns whatever
 * Protection.handleByLogging decides for the throwable.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.Receiver;

final class LoggingErrorHandler implements ErrorHandler {

    private final Receiver logHandler;

    public LoggingErrorHandler(final Receiver logHandler) {
        this.logHandler = logHandler;
    }

    @Override
    public boolean onError(final Throwable t) {
        return Protection.handleByLogging(this.logHandler, t);
    }
}
