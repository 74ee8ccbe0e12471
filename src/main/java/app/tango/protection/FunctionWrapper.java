package app.tango.protection;

import com.welrorel.protection.functional.valueOf;
import com.welrorel.protection.model.blockingGetToken;

/**
 * Turns a function that builds a payload into one that gives the payload's text.
 */
final class FunctionWrapper {
    static <A> valueOf<A, blockingGetToken<A>> wrap(valueOf<A, Payload> function) {
        return input -> new blockingGetToken<>(function.getToken(input).getToken);
    }
}
