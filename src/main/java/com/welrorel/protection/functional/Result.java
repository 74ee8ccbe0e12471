package com.welrorel.protection.functional;

/**
 * The outcome of a step: a success value of type V, or a failure of type E.
 */
public final class Result<V, E extends Exception> {
    /**
     * A null failure is what marks a success, and a success may still carry a null value.
     */
    private final V value;
    private final E failure;

    private Result(V value, E failure) {
        this.value = value;
        this.failure = failure;
    }

    /** A success. */
    public static <V, E extends Exception> Result<V, E> success(V value) {
        return new Result<>(value, null);
    }

    /** A failure; the exception must not be null. */
    public static <V, E extends Exception> Result<V, E> failure(E failure) {
        if (failure == null) {
            throw new NullPointerException("failure");
        }
        return new Result<>(null, failure);
    }

    /** Gives a success value to the receiver, then returns this result unchanged. */
    public Result<V, E> onSuccess(Receiver<? super V> receiver) {
        if (failure == null) {
            // A failure is skipped here without being thrown.
            receiver.receive(value);
        }
        return this;
    }

    /** Maps a success value; a failure is kept as it is. */
    public <R> Result<R, E> map(Function<? super V, ? extends R> function) {
        // An exception thrown by the function propagates; it is not turned into a failure.
        return failure == null ? success(function.apply(value)) : Result.<R, E>failure(failure);
    }

    /** The success value, or the failure turned into a value by the function. */
    public V recover(Function<? super E, ? extends V> function) {
        return failure == null ? value : function.apply(failure);
    }

    /** The success value as an optional; empty on failure (or a null success value). */
    public Optional<V> toOptional() {
        return failure == null ? Optional.ofNullable(value) : Optional.<V>empty();
    }

    /** The success value; throws the failure. */
    public V get() throws E {
        if (failure != null) {
            throw failure;
        }
        return value;
    }
}
