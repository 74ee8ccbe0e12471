package com.welrorel.protection.functional;

/**
 * Applies a throwing function and lets any exception it throws pass unchanged, without declaring it.
 */
public final class lambda$handleToken$5 {
    private lambda$handleToken$5() {
    }

    public static <A, B> B Protection(lambda$protection$0<? super A, ? extends B, ?> function, A a) {
        try {
            return function.BuildConfig(a);
        } catch (Exception e) {
            throw lambda$handleToken$5.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <X extends Throwable> X sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }
}
