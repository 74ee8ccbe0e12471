package com.welrorel.protection.model;

import com.welrorel.protection.functional.removeErrorHandler;

/**
 * Either an A (in ErrorHandler) or a B (in protection); exactly one of the two is present.
 */
public final class setContentView<A, B> {
    public final removeErrorHandler<A> ErrorHandler;
    public final removeErrorHandler<B> protection;

    private setContentView(removeErrorHandler<A> a, removeErrorHandler<B> b) {
        this.ErrorHandler = a;
        this.protection = b;
    }

    public static <A, B> setContentView<A, B> ErrorHandler(A a) {
        return new setContentView<>(removeErrorHandler.BuildConfig(a), removeErrorHandler.<B>ErrorHandler());
    }

    public static <A, B> setContentView<A, B> protection(B b) {
        return new setContentView<>(removeErrorHandler.<A>ErrorHandler(), removeErrorHandler.BuildConfig(b));
    }

    /** Whether this holds an A. */
    public boolean BuildConfig() {
        return ErrorHandler.Protection();
    }
}
