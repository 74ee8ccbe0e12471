package com.welrorel.protection.model;

/**
 * The seed of a challenge, from which the payload is built.
 */
public final class Seed {
    public final String text;

    /**
     * The text is kept as given; null and empty are not refused.
     */
    public Seed(String text) {
        this.text = text;
    }
}
