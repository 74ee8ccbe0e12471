package com.welrorel.protection.model;

/**
 * Two sequences that are encoded together: the names of one kind of account and their authenticator.
 */
public final class removeErrorHandler {
    public final Iterable<?> ErrorHandler;
    public final Iterable<?> Protection;

    public removeErrorHandler(Iterable<?> ErrorHandler, Iterable<?> Protection) {
        this.ErrorHandler = ErrorHandler;
        this.Protection = Protection;
    }
}
