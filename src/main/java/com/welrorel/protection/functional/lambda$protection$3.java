package com.welrorel.protection.functional;

/**
 * Turns throwing functions and suppliers into ones that return a result. Only the given exception
 * type becomes a failure; any other exception is rethrown as it is.
 */
public final class lambda$protection$3 {
    private lambda$protection$3() {
    }

    public static <A, B, E extends Exception> valueOf<A, lambda$createDefaultErrorHandlerMap$6<B, E>> Protection(
            final lambda$protection$0<? super A, ? extends B, ?> function, final Class<E> type) {
        return new valueOf<A, lambda$createDefaultErrorHandlerMap$6<B, E>>() {
            @Override
            public lambda$createDefaultErrorHandlerMap$6<B, E> getToken(A a) {
                try {
                    return lambda$createDefaultErrorHandlerMap$6.ErrorHandler(function.BuildConfig(a));
                } catch (Exception e) {
                    return failureOrRethrow(e, type);
                }
            }
        };
    }

    public static <T, E extends Exception> isSubclassErrorHandlingOn<lambda$createDefaultErrorHandlerMap$6<T, E>> getToken(
            final Provider<? extends T, ?> provider, final Class<E> type) {
        return new isSubclassErrorHandlingOn<lambda$createDefaultErrorHandlerMap$6<T, E>>() {
            @Override
            public lambda$createDefaultErrorHandlerMap$6<T, E> protection() {
                try {
                    return lambda$createDefaultErrorHandlerMap$6.ErrorHandler(provider.provide());
                } catch (Exception e) {
                    return failureOrRethrow(e, type);
                }
            }
        };
    }

    private static <V, E extends Exception> lambda$createDefaultErrorHandlerMap$6<V, E> failureOrRethrow(Exception e, Class<E> type) {
        if (type.isInstance(e)) {
            return lambda$createDefaultErrorHandlerMap$6.getToken(type.cast(e));
        }
        throw lambda$handleToken$5.<RuntimeException>sneakyThrow(e);
    }
}
