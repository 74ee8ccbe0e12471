package com.welrorel.protection.functional;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * An optional value. As an Iterable it has no element when empty and one when present.
 */
public final class Optional<T> implements Iterable<T> {
    /**
     * A null value means empty, so a present Optional never holds null. All empty values share
     * this one instance.
     */
    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    /** The empty value. */
    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    /** A present value; the value must not be null. */
    public static <T> Optional<T> of(T value) {
        return new Optional<>(Objects.requireNonNull(value));
    }

    /** Present when the value is not null, empty otherwise. */
    public static <T> Optional<T> ofNullable(T value) {
        // Example: ofNullable(null) returns the shared empty instance, while of(null) throws.
        return value == null ? Optional.<T>empty() : new Optional<>(value);
    }

    /** Whether a value is present. */
    public boolean isPresent() {
        return value != null;
    }

    /** The value; throws NoSuchElementException when empty. */
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("no value");
        }
        return value;
    }

    /** The value, or null when empty. */
    public T orNull() {
        return value;
    }

    /** The value, or other when empty. */
    public T orElse(T other) {
        return value != null ? value : other;
    }

    /** Gives the value to the receiver when present. */
    public void ifPresent(Receiver<? super T> receiver) {
        if (value != null) {
            receiver.receive(value);
        }
    }

    /** Maps a present value; a null result gives the empty value. */
    public <R> Optional<R> map(Function<? super T, ? extends R> function) {
        // If the function returns null for a present value, the result is empty rather than a
        // present null.
        return value == null ? Optional.<R>empty() : ofNullable(function.apply(value));
    }

    /** Maps a present value to an optional and returns that optional. */
    @SuppressWarnings("unchecked")
    public <R> Optional<R> flatMap(Function<? super T, ? extends Optional<? extends R>> function) {
        return value == null ? Optional.<R>empty() : (Optional<R>) function.apply(value);
    }

    @Override
    public Iterator<T> iterator() {
        // A present value yields exactly one element and an empty one yields none. This lets the
        // iterable helpers treat an Optional as a list of zero or one.
        return value == null ? Collections.<T>emptyIterator() : Collections.singleton(value).iterator();
    }
}
