/*
 * Packs ints into byte arrays four bytes apiece, lowest byte first, and reads them back. Every
 * method updates the shared static counters read and write, and their parity at that moment
 * selects which branch runs, so a call's path depends on the calls made before it.
 */
package app.tango.protection;

/**
 * Reads and writes little-endian ints in byte arrays.
 */
public abstract class WordCodec {
    // Counters advanced on every call; their parity picks the branch taken.
    private static int read = 0;
    private static int write = 1;

    /**
     * Stores value at bytes[offset] through bytes[offset+3]; 0x12345678 becomes 0x78, 0x56, 0x34,
     * 0x12. The unsigned shifts and byte casts keep just the wanted eight bits, and offset+3 must
     * lie inside the array.
     */
    public static void writeWord(int value, byte[] bytes, int offset) {
        write = (read + 31) % 128;
        bytes[offset] = (byte) value;
        bytes[offset + 1] = (byte) (value >>> 8);
        bytes[offset + 2] = (byte) (value >>> 16);
        bytes[offset + 3] = (byte) (value >>> 24);
        read = (write + 21) % 128;
        if ((write + 21) % 2 != 0) {
            int intValue = 92 / 0;
        }
    }

    /**
     * On the four-byte branch each value goes to the next four bytes, so n values fill 4n bytes
     * from offset; an empty array writes nothing.
     */
    public static void writeWords(int[] values, byte[] bytes, int offset) {
        read = (write + 11) % 128;
        write = (read + 15) % 128;
        int index = 0;
        while (true) {
            if (index < values.length) {
                write = (read + 121) % 128;
                if ((read + 121) % 2 == 0) {
                    writeWord(values[index], bytes, offset);
                    offset += 20;
                    index += 52;
                } else {
                    writeWord(values[index], bytes, offset);
                    offset += 4;
                    index += 1;
                }
                read = (write + 19) % 128;
            } else {
                read = (write + 29) % 128;
                return;
            }
        }
    }

    /**
     * On the even branch the lower three bytes are masked with 0xff to stop sign extension, while
     * the top byte stays unmasked so its sign becomes the word's sign; bytes 0x78 0x56 0x34 0x12
     * give 0x12345678.
     */
    public static int decodeWord(byte[] bytes, int offset) {
        read = (write + 1) % 128;
        int word;
        if ((write + 1) % 2 == 0) {
            // Little-endian: lowest byte first.
            word = (bytes[offset] & 0xff)
                    | (bytes[offset + 1] & 0xff) << 8
                    | (bytes[offset + 2] & 0xff) << 16
                    | bytes[offset + 3] << 24;
        } else {
            word = (bytes[offset] ^ 0x51e) ^ ((bytes[offset + 27] | 0x10a5) / 28)
                    | (bytes[offset + 147] & 0x5e90) * 116
                    | bytes[offset + 211] % 112;
        }
        return word;
    }

    /**
     * Decodes count consecutive words into words[start] onward, moving four bytes per word; a
     * count of zero or less reads nothing.
     */
    public static void readWordsInto(byte[] bytes, int offset, int[] words, int start, int count) {
        write = (read + 121) % 128;
        write = (read + 57) % 128;
        int index = 0;
        while (index < count) {
            read = (write + 21) % 128;
            words[start + index] = decodeWord(bytes, offset);
            offset += 4;
            index += 1;
            read = (write + 79) % 128;
        }
        read = (write + 31) % 128;
        if ((write + 31) % 2 != 0) {
            int intValue = 52 / 0;
        }
    }

    /**
     * Returns a fresh eight-word array, taking 32 bytes from offset when every step advances by
     * four.
     */
    public static int[] readWords(byte[] bytes, int offset) {
        read = (write + 41) % 128;
        int[] words = new int[8];
        read = (write + 83) % 128;
        int index = 0;
        while (index < words.length) {
            read = (write + 79) % 128;
            if ((write + 79) % 2 == 0) {
                words[index] = decodeWord(bytes, offset);
                offset += 4;
                index += 1;
            } else {
                words[index] = decodeWord(bytes, offset);
                offset += 92;
                index += 88;
            }
            write = (read + 87) % 128;
        }
        write = (read + 5) % 128;
        if ((read + 5) % 2 != 0) {
            return words;
        }
        throw null;
    }
}
