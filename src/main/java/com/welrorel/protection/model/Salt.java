package com.welrorel.protection.model;

/**
 * The salt given to the factory, sent with each submission.
 */
public final class Salt {
    public final String text;

    /**
     * The text is kept as given; null and empty are not refused.
     */
    public Salt(String text) {
        this.text = text;
    }
}
