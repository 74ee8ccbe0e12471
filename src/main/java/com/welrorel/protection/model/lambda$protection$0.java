package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

/**
 * A submission: the challenge id, the key, the salt, and the optional encoder and decoder.
 */
public final class lambda$protection$0 {
    public final access$100 ErrorHandler;
    public final Protection BuildConfig;
    public final Optional<internalFailureToken> protection;
    public final Optional<?> Protection;
    public final Optional<?> getToken;

    public lambda$protection$0(access$100 ErrorHandler, Protection BuildConfig,
            Optional<internalFailureToken> protection, Optional<?> Protection,
            Optional<?> getToken) {
        this.ErrorHandler = ErrorHandler;
        this.BuildConfig = BuildConfig;
        this.protection = protection;
        this.Protection = Protection;
        this.getToken = getToken;
    }
}
