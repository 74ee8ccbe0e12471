package com.welrorel.protection.model;

/**
 * A message that came with a token answer.
 */
public final class TokenMessage {
    public final String text;

    /**
     * The text is kept as given, with no check.
     */
    public TokenMessage(String text) {
        this.text = text;
    }
}
