package app.tango.protection;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.blockingGetToken;

/**
 * Turns a function that builds a payload into one that gives the payload's text.
 */
final class FunctionWrapper {
    static <A> Function<A, blockingGetToken<A>> wrap(Function<A, Payload> function) {
        return input -> new blockingGetToken<>(function.apply(input).getToken);
    }
}
