package com.welrorel.protection.model;

import com.welrorel.protection.functional.removeErrorHandler;

/**
 * A submission: the challenge id, the key, the salt, and the optional encoder and decoder.
 */
public final class lambda$protection$0 {
    public final access$100 ErrorHandler;
    public final Protection BuildConfig;
    public final removeErrorHandler<internalFailureToken> protection;
    public final removeErrorHandler<?> Protection;
    public final removeErrorHandler<?> getToken;

    public lambda$protection$0(access$100 ErrorHandler, Protection BuildConfig,
            removeErrorHandler<internalFailureToken> protection, removeErrorHandler<?> Protection,
            removeErrorHandler<?> getToken) {
        this.ErrorHandler = ErrorHandler;
        this.BuildConfig = BuildConfig;
        this.protection = protection;
        this.Protection = Protection;
        this.getToken = getToken;
    }
}
