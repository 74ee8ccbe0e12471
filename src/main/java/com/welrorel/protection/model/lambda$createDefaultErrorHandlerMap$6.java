package com.welrorel.protection.model;

/**
 * A value with the time it was made and how long it stays valid, both in milliseconds.
 */
public final class lambda$createDefaultErrorHandlerMap$6<T> {
    /** When the value was made. */
    public final long getToken;
    /** How long the value stays valid after getToken. */
    public final long ErrorHandler;
    private final T value;

    public lambda$createDefaultErrorHandlerMap$6(T value, long createdAt, long ttl) {
        this.value = value;
        this.getToken = createdAt;
        this.ErrorHandler = ttl;
    }

    public T protection() {
        return value;
    }

    /** Another value with the same times. */
    public <U> lambda$createDefaultErrorHandlerMap$6<U> protection(U other) {
        return new lambda$createDefaultErrorHandlerMap$6<>(other, getToken, ErrorHandler);
    }

    /** The time left before the value expires at now; negative once it has. */
    public long protection(long now) {
        return getToken + ErrorHandler - now;
    }

    /** Whether the value is still valid at now. */
    public boolean getToken(long now) {
        return now < getToken + ErrorHandler;
    }
}
