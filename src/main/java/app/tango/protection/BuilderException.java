package app.tango.protection;

import org.json.JSONException;

// A value the JSON builders cannot hold, such as a non-finite number.
final class BuilderException extends Exception {
    /**
     * Always wraps a JSONException, so getCause returns the original JSON error.
     */
    BuilderException(JSONException cause) {
        super(cause);
    }
}
