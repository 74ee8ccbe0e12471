package com.welrorel.protection.model;

/**
 * A single text value, such as the id of a challenge that the submission sends back.
 */
public final class ChallengeId {
    public final String value;

    /**
     * The text is stored as given, with no null or empty check.
     */
    public ChallengeId(String value) {
        this.value = value;
    }
}
