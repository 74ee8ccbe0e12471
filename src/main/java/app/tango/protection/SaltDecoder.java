package app.tango.protection;

import android.util.Base64;

/**
 * The caller's salt, given in Base64, as the text it encodes.
 */
public final class SaltDecoder {

    public static String decode(final String salt) {
        // Base64.decode throws IllegalArgumentException on malformed input. The bytes are read
        // with the package charset.
        return new String(Base64.decode(salt, Base64.DEFAULT), TextEncoding.CHARSET);
    }
}
