/*
 * Stateless singleton that hands stored token text to Protection.parseStoredToken as a Function.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.Function;

final class TokenParser implements Function {

    public static final TokenParser INSTANCE;

    static {
        INSTANCE = new TokenParser();
    }

    public TokenParser() {}

    @Override
    public Object apply(final Object s) {
        // Input must be a String or null.
        return Protection.parseStoredToken((String) s);
    }
}
