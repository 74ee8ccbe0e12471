package com.welrorel.protection.functional;

/**
 * Turns throwing functions and suppliers into ones that return a result. Only the given exception
 * type becomes a failure; any other exception is rethrown as it is.
 */
public final class Results {
    private Results() {
    }

    public static <A, B, E extends Exception> Function<A, Result<B, E>> fromFunction(
            final ThrowingFunction<? super A, ? extends B, ?> function, final Class<E> type) {
        return new Function<A, Result<B, E>>() {
            @Override
            public Result<B, E> apply(A a) {
                try {
                    // Every exception is caught here, whatever its type. failureOrRethrow decides
                    // whether it becomes a failure.
                    return Result.success(function.apply(a));
                } catch (Exception e) {
                    return failureOrRethrow(e, type);
                }
            }
        };
    }

    public static <T, E extends Exception> Supplier<Result<T, E>> fromProvider(
            final Provider<? extends T, ?> provider, final Class<E> type) {
        return new Supplier<Result<T, E>>() {
            @Override
            public Result<T, E> get() {
                try {
                    return Result.success(provider.provide());
                } catch (Exception e) {
                    return failureOrRethrow(e, type);
                }
            }
        };
    }

    private static <V, E extends Exception> Result<V, E> failureOrRethrow(Exception e, Class<E> type) {
        // isInstance also accepts subclasses of type.
        if (type.isInstance(e)) {
            return Result.failure(type.cast(e));
        }
        // The original exception is rethrown unchanged, even a checked one, and is not wrapped in
        // a RuntimeException.
        throw Unchecked.<RuntimeException>sneakyThrow(e);
    }
}
