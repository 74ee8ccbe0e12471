package com.welrorel.protection.model;

/**
 * Turns a failure into a cached entry.
 */
public final class Failures {
    private Failures() {
    }

    /** A failed result stamped with the failure's time, valid for its retry delay (0 when none). */
    public static <T> Expiring<com.welrorel.protection.functional.Result<T, ProtectionException>> toEntry(
            ProtectionException e) {
        // An empty retry delay gives ttl 0, so the entry is already expired when it is made.
        return new Expiring<>(
                com.welrorel.protection.functional.Result.<T, ProtectionException>failure(e),
                e.time, e.retryDelay.orElse(0L).longValue());
    }
}
