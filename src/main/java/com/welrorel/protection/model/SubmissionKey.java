package com.welrorel.protection.model;

/**
 * The key a submission is sent with.
 */
public final class SubmissionKey {
    public final byte[] bytes;

    public SubmissionKey(byte[] bytes) {
        // The array is kept, not copied, so later changes to it show here.
        this.bytes = bytes;
    }
}
