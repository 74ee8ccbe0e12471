package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

/**
 * A token answer: the token, its lifetime in seconds and an optional message.
 */
public final class values {
    /** The token. */
    public final String protection;
    /** The lifetime of the token in seconds. */
    public final int Protection;
    public final Optional<createDefaultErrorHandlerMap> getToken;

    public values(String protection, int Protection, Optional<createDefaultErrorHandlerMap> getToken) {
        this.protection = protection;
        this.Protection = Protection;
        this.getToken = getToken;
    }
}
