package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

/**
 * What a token request sends: the token held before, if any.
 */
public final class TokenRequest {
    public final Optional<Token> previousToken;

    /**
     * An empty previousToken means no token was held before.
     */
    public TokenRequest(Optional<Token> previousToken) {
        this.previousToken = previousToken;
    }
}
