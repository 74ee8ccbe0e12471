package com.welrorel.protection.android;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.Token;

/**
 * Holds no state; use INSTANCE rather than allocating a new mapper per call.
 */
final class TokenSerializer implements Function {

    public static final TokenSerializer INSTANCE;

    static {
        INSTANCE = new TokenSerializer();
    }

    /**
     * This constructor stays public, but a new instance adds nothing over INSTANCE.
     */
    public TokenSerializer() {}

    @Override
    public Object apply(final Object token) {
        // Input must be a Token or null; another type throws ClassCastException.
        return Protection.storedTextOf((Token) token);
    }
}
