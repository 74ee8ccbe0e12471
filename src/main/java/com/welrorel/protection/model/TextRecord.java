package com.welrorel.protection.model;

/**
 * A record of three texts and a number.
 */
public final class TextRecord {
    public final String first;
    public final String second;
    public final String third;
    public final int number;

    /**
     * The field names say nothing of content; in device records, second holds the model.
     */
    public TextRecord(String first, String second, String third, int number) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
    }
}
