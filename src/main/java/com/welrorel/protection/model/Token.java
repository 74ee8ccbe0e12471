package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

/**
 * A token answer: the token, its lifetime in seconds and an optional message.
 */
public final class Token {
    /** The token. */
    public final String text;
    /** The lifetime of the token in seconds. */
    public final int ttlSeconds;
    public final Optional<TokenMessage> message;

    /**
     * ttlSeconds is in seconds, unlike the millisecond times of Expiring, so convert before mixing
     * them.
     */
    public Token(String text, int ttlSeconds, Optional<TokenMessage> message) {
        this.text = text;
        this.ttlSeconds = ttlSeconds;
        this.message = message;
    }
}
