package app.tango.protection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

final class StreamUtils {
    // Reads the stream to its end and decodes it with TextEncoding.CHARSET; does not close it.
    static String readFully(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        // Decoding only after the whole stream is read keeps multi-byte characters split across
        // chunks intact.
        return new String(out.toByteArray(), TextEncoding.CHARSET);
    }
}
