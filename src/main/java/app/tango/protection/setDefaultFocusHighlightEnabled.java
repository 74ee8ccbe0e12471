package app.tango.protection;

import java.util.Iterator;

final class setDefaultFocusHighlightEnabled implements Iterable {
    private final byte[] data;

    public setDefaultFocusHighlightEnabled(byte[] bytes) {
        data = bytes;
    }

    @Override
    public final Iterator iterator() {
        return ByteArrays.access$16900(data);
    }
}
