package app.tango.protection;

import android.util.Base64;

/**
 * Stateless adapter: the bytes in Base64, without line breaks.
 */
final class BytesTransform implements com.welrorel.protection.functional.valueOf<byte[], byte[]> {
    public static final BytesTransform function = new BytesTransform();

    public BytesTransform() {
    }

    @Override
    public final byte[] getToken(byte[] bytes) {
        return Base64.encode(bytes, Base64.NO_WRAP);
    }
}
