package app.tango.protection;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Mutable JSON array builder; every method changes this builder and returns it.
 */
final class ArrayBuilder {
    private final JSONArray json = new JSONArray();

    static ArrayBuilder create() {
        return new ArrayBuilder();
    }

    ArrayBuilder addObject(Object value) throws BuilderException {
        try {
            // put(index, value) rejects non-finite numbers, which put(value) would let through.
            json.put(json.length(), PayloadBuilder.jsonValue(value));
            return this;
        } catch (JSONException e) {
            throw new BuilderException(e);
        }
    }

    /**
     * Goes through addObject, so a NaN or infinite Float fails there with BuilderException.
     */
    ArrayBuilder addFloat(Float value) throws BuilderException {
        return addObject(value);
    }

    /**
     * A rejected value surfaces as unchecked IllegalArgumentException. Values added before it stay
     * in the array.
     */
    ArrayBuilder addAll(Iterable<?> values) {
        for (Object value : values) {
            try {
                addObject(value);
            } catch (BuilderException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return this;
    }

    /**
     * Does not reset the builder, so later additions also appear in later builds.
     */
    Payload build() {
        return new Payload(json.toString());
    }
}
