package app.tango.protection;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Map;

/**
 * Mutable JSON object builder; every method changes this builder and returns it.
 */
final class PayloadBuilder {
    private final JSONObject json = new JSONObject();

    static PayloadBuilder create() {
        return new PayloadBuilder();
    }

    /**
     * Unchecked variant: a JSON rejection is rethrown as IllegalArgumentException, so callers need
     * no throws clause.
     */
    PayloadBuilder put(String key, Object value) {
        try {
            return add(key, value);
        } catch (BuilderException e) {
            throw new IllegalArgumentException(e);
        }
    }

    PayloadBuilder putBoolean(String key, Boolean value) {
        return put(key, value);
    }

    /**
     * Entries are added in iteration order, so for a repeated key the last value wins.
     */
    PayloadBuilder putEntries(Iterable<? extends Map.Entry<String, ?>> entries) {
        for (Map.Entry<String, ?> entry : entries) {
            put(entry.getKey(), entry.getValue());
        }
        return this;
    }

    PayloadBuilder putString(String key, String value) throws BuilderException {
        return add(key, value);
    }

    PayloadBuilder putFloat(String key, Float value) throws BuilderException {
        return add(key, value);
    }

    PayloadBuilder putArray(String key, Object array) throws BuilderException {
        return add(key, array);
    }

    /**
     * Serializes the current state; the builder stays usable and later changes do not affect this
     * Payload.
     */
    Payload build() {
        return new Payload(json.toString());
    }

    private PayloadBuilder add(String key, Object value) throws BuilderException {
        try {
            // A null value removes the key instead of storing JSON null; NaN or infinite numbers
            // raise JSONException.
            json.put(key, jsonValue(value));
            return this;
        } catch (JSONException e) {
            throw new BuilderException(e);
        }
    }

    // A built Payload is nested as the JSON it holds, not as a quoted string.
    static Object jsonValue(Object value) throws JSONException {
        return value instanceof Payload ? new JSONTokener(value.toString()).nextValue() : value;
    }
}
