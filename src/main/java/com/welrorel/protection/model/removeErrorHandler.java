package com.welrorel.protection.model;

/**
 * Two sequences that are encoded one after the other, ErrorHandler first.
 */
public final class removeErrorHandler {
    public final Iterable<?> ErrorHandler;
    public final Iterable<?> Protection;

    public removeErrorHandler(Iterable<?> ErrorHandler, Iterable<?> Protection) {
        this.ErrorHandler = ErrorHandler;
        this.Protection = Protection;
    }
}
