package com.welrorel.protection.functional;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * An optional value. As an Iterable it has no element when empty and one when present.
 */
public final class removeErrorHandler<T> implements Iterable<T> {
    private static final removeErrorHandler<?> EMPTY = new removeErrorHandler<>(null);

    private final T value;

    private removeErrorHandler(T value) {
        this.value = value;
    }

    /** The empty value. */
    @SuppressWarnings("unchecked")
    public static <T> removeErrorHandler<T> ErrorHandler() {
        return (removeErrorHandler<T>) EMPTY;
    }

    /** A present value; the value must not be null. */
    public static <T> removeErrorHandler<T> BuildConfig(T value) {
        return new removeErrorHandler<>(Objects.requireNonNull(value));
    }

    /** Present when the value is not null, empty otherwise. */
    public static <T> removeErrorHandler<T> getToken(T value) {
        return value == null ? removeErrorHandler.<T>ErrorHandler() : new removeErrorHandler<>(value);
    }

    /** Whether a value is present. */
    public boolean Protection() {
        return value != null;
    }

    /** The value; throws NoSuchElementException when empty. */
    public T getToken() {
        if (value == null) {
            throw new NoSuchElementException("no value");
        }
        return value;
    }

    /** The value, or null when empty. */
    public T protection() {
        return value;
    }

    /** The value, or other when empty. */
    public T Protection(T other) {
        return value != null ? value : other;
    }

    /** Gives the value to the receiver when present. */
    public void Protection(Receiver<? super T> receiver) {
        if (value != null) {
            receiver.BuildConfig(value);
        }
    }

    /** Maps a present value; a null result gives the empty value. */
    public <R> removeErrorHandler<R> BuildConfig(valueOf<? super T, ? extends R> function) {
        return value == null ? removeErrorHandler.<R>ErrorHandler() : getToken(function.getToken(value));
    }

    /** Maps a present value to an optional and returns that optional. */
    @SuppressWarnings("unchecked")
    public <R> removeErrorHandler<R> getToken(valueOf<? super T, ? extends removeErrorHandler<? extends R>> function) {
        return value == null ? removeErrorHandler.<R>ErrorHandler() : (removeErrorHandler<R>) function.getToken(value);
    }

    @Override
    public Iterator<T> iterator() {
        return value == null ? Collections.<T>emptyIterator() : Collections.singleton(value).iterator();
    }
}
