package com.welrorel.protection.functional;

/**
 * Applies a throwing function and lets any exception it throws pass unchanged, without declaring it.
 */
public final class Unchecked {
    private Unchecked() {
    }

    public static <A, B> B apply(ThrowingFunction<? super A, ? extends B, ?> function, A a) {
        try {
            return function.apply(a);
        } catch (Exception e) {
            throw Unchecked.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <X extends Throwable> X sneakyThrow(Throwable thrown) throws X {
        // The cast is unchecked and erased at runtime, so any Throwable, checked or not, leaves as
        // it is.
        throw (X) thrown;
    }
}
