package app.tango.protection;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.TextForm;

/**
 * Turns a function that builds a payload into one that gives the payload's text.
 */
final class FunctionWrapper {
    static <A> Function<A, TextForm<A>> wrap(Function<A, Payload> function) {
        return input -> new TextForm<>(function.apply(input).text);
    }
}
