package app.tango.protection;

import android.util.Base64;

import com.welrorel.protection.functional.Function;

/**
 * Stateless adapter: the bytes in Base64, without line breaks.
 */
final class BytesTransform implements Function<byte[], byte[]> {
    public static final BytesTransform function = new BytesTransform();

    public BytesTransform() {
    }

    @Override
    public final byte[] apply(byte[] bytes) {
        return Base64.encode(bytes, Base64.NO_WRAP);
    }
}
