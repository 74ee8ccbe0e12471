package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

/**
 * Either an A (in left) or a B (in right); exactly one of the two is present.
 */
public final class Either<A, B> {
    public final Optional<A> left;
    public final Optional<B> right;

    private Either(Optional<A> left, Optional<B> right) {
        this.left = left;
        this.right = right;
    }

    /**
     * Optional.of throws on a null a, which keeps exactly one side present.
     */
    public static <A, B> Either<A, B> ofLeft(A a) {
        return new Either<>(Optional.of(a), Optional.<B>empty());
    }

    public static <A, B> Either<A, B> ofRight(B b) {
        return new Either<>(Optional.<A>empty(), Optional.of(b));
    }

    /** Whether this holds an A. */
    public boolean isLeft() {
        // Because exactly one side is present, false here means right holds a value.
        return left.isPresent();
    }
}
