package com.welrorel.protection.model;

/**
 * The settings a payload is built with.
 */
public final class lambda$handleToken$5 {
    public final addErrorHandler ErrorHandler;
    public final BuildConfig BuildConfig;

    public lambda$handleToken$5(addErrorHandler ErrorHandler, BuildConfig BuildConfig) {
        this.ErrorHandler = ErrorHandler;
        this.BuildConfig = BuildConfig;
    }
}
