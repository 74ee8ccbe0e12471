package com.welrorel.protection.model;

/**
 * The steps whose durations are recorded.
 */
public enum Step {
    Receiver;

    /** The label the step is reported under. */
    public final String label;

    Step() {
        // The label is the constant's name, so renaming a constant changes the key it is reported
        // under.
        this.label = name();
    }
}
