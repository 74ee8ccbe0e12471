package com.welrorel.protection.model;

/**
 * A value with the time it was made and how long it stays valid, both in milliseconds.
 */
public final class Expiring<T> {
    /** When the value was made. */
    public final long createdAt;
    /** How long the value stays valid after createdAt. */
    public final long ttl;
    private final T value;

    public Expiring(T value, long createdAt, long ttl) {
        this.value = value;
        this.createdAt = createdAt;
        this.ttl = ttl;
    }

    public T value() {
        return value;
    }

    /** Another value with the same times. */
    public <U> Expiring<U> withValue(U other) {
        return new Expiring<>(other, createdAt, ttl);
    }

    /** The time left before the value expires at now; negative once it has. */
    public long remaining(long now) {
        // Example: createdAt 5000, ttl 1000 and now 5400 give 600 left.
        return createdAt + ttl - now;
    }

    /** Whether the value is still valid at now. */
    public boolean isValidAt(long now) {
        // Valid strictly before createdAt + ttl, so with ttl 0 the value has already expired at
        // its own creation time.
        return now < createdAt + ttl;
    }
}
