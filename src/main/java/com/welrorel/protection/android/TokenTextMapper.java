package com.welrorel.protection.android;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.Token;

/**
 * Maps a token to the string handed to callers: the token text itself.
 */
final class TokenTextMapper implements Function<Token, String> {

    private TokenTextMapper() {}

    // Makes the mapper, which hands out the token text as it came from the server; it draws
    // nothing from the random source.
    static TokenTextMapper create(final RandomSource source) {
        return new TokenTextMapper();
    }

    @Override
    public String apply(final Token token) {
        // A null token throws NullPointerException. The text is returned exactly as the token
        // holds it, including null.
        return token.text;
    }
}
