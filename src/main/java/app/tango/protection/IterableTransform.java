package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Stateless adapter: the bytes as text (TextEncoding.CHARSET), one element of a JSON array.
 */
final class IterableTransform implements Function<byte[], String> {
    public static final IterableTransform function = new IterableTransform();

    public IterableTransform() {
    }

    @Override
    public final String apply(byte[] bytes) {
        return new String(bytes, TextEncoding.CHARSET);
    }
}
