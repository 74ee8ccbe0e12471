package app.tango.protection;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset of every text this library turns into bytes or reads from bytes.
 */
public final class TextEncoding {
    /**
     * UTF-8 represents every valid Unicode character, so text survives the round trip through
     * bytes.
     */
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
