package com.welrorel.protection.model;

/**
 * Turns a failure into a cached entry.
 */
public final class lambda$protection$3 {
    private lambda$protection$3() {
    }

    /** A failed result stamped with the failure's time, valid for its retry delay (0 when none). */
    public static <T> lambda$createDefaultErrorHandlerMap$6<com.welrorel.protection.functional.Result<T, ProtectionException>> protection(
            ProtectionException e) {
        return new lambda$createDefaultErrorHandlerMap$6<>(
                com.welrorel.protection.functional.Result.<T, ProtectionException>failure(e),
                e.time, e.retryDelay.orElse(0L).longValue());
    }
}
