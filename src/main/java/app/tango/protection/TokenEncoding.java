package app.tango.protection;

import android.util.Base64;

/**
 * Bytes as text: Base64 without line breaks.
 */
public final class TokenEncoding {

    /**
     * NO_WRAP keeps the whole output on one line, with no trailing newline.
     */
    public static String toBase64(final byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
