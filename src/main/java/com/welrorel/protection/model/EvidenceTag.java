package com.welrorel.protection.model;

/**
 * A fixed text sent with the evidence of every token request.
 */
public final class EvidenceTag {
    public final String text;

    /**
     * The text is stored as given, with no null or empty check.
     */
    public EvidenceTag(String text) {
        this.text = text;
    }
}
