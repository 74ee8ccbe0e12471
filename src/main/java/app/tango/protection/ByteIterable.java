package app.tango.protection;

import java.util.Iterator;

/**
 * Re-iterable view of a byte array; each iterator() call starts again from the first byte.
 */
final class ByteIterable implements Iterable {
    private final byte[] data;

    public ByteIterable(byte[] bytes) {
        data = bytes;
    }

    @Override
    public final Iterator iterator() {
        return ByteArrays.iterate(data);
    }
}
