package com.welrorel.protection.model;

/**
 * The text form of a T, as it is sent to the server.
 */
public final class TextForm<T> {
    public final String text;

    /**
     * T only tags the type; nothing checks that the text is a form of T.
     */
    public TextForm(String text) {
        this.text = text;
    }
}
