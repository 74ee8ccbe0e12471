package com.welrorel.protection.model;

/**
 * A record of three texts and a number.
 */
public final class TextRecord {
    public final String BuildConfig;
    public final String protection;
    public final String Protection;
    public final int getToken;

    public TextRecord(String BuildConfig, String protection, String Protection, int getToken) {
        this.BuildConfig = BuildConfig;
        this.protection = protection;
        this.Protection = Protection;
        this.getToken = getToken;
    }
}
