package com.welrorel.protection.model;

/**
 * The steps whose durations are recorded.
 */
public enum Receiver {
    Receiver;

    /** The label the step is reported under. */
    public final String access$100;

    Receiver() {
        this.access$100 = name();
    }
}
