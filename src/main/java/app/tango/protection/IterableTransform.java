package app.tango.protection;

/**
 * Stateless adapter: the bytes as text (TextEncoding.CHARSET), one element of a JSON array.
 */
final class IterableTransform implements com.welrorel.protection.functional.valueOf<byte[], String> {
    public static final IterableTransform function = new IterableTransform();

    public IterableTransform() {
    }

    @Override
    public final String getToken(byte[] bytes) {
        return new String(bytes, TextEncoding.CHARSET);
    }
}
