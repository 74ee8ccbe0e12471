package app.tango.protection;

/**
 * AES tables built once at class load: the S-box, its inverse, four rotated inverse-MixColumns
 * tables and ten round constants.
 */
public class AesKeySchedule {
    static final byte[] sbox = new byte[256];
    static final byte[] inverseSbox = new byte[256];
    static final int[] t0 = new int[256];
    static final int[] t1 = new int[256];
    static final int[] t2 = new int[256];
    static final int[] t3 = new int[256];
    static final int[] rcon = new int[10];

    static {
        initSbox();
        for (int value = 0; value < 256; value++) {
            int index = sbox[value] & 0xff;
            inverseSbox[index] = (byte) value;
            // Doubling in GF(2^8) shifts left, then reduces by 0x11b once bit 8 is set. For 0x80,
            // 0x100 ^ 0x11b gives 0x1b.
            int times2 = value << 1;
            if (times2 >= 256) {
                times2 ^= 0x11b;
            }
            int times4 = times2 << 1;
            if (times4 >= 256) {
                times4 ^= 0x11b;
            }
            int times8 = times4 << 1;
            if (times8 >= 256) {
                times8 ^= 0x11b;
            }
            int times9 = times8 ^ value;
            // The bytes are 14x, 9x, 13x and 11x of value (0x0e, 0x09, 0x0d, 0x0b), the
            // inverse-MixColumns coefficients. t1..t3 hold byte rotations of this column.
            int column = (times2 ^ (times4 ^ times8)) << 24 | times9 << 16 | (times9 ^ times4) << 8 | times9 ^ times2;
            // The column is stored at S(value), so t0[sbox[b]] yields the column for b itself.
            t0[index] = column;
            t1[index] = column >>> 8 | column << 24;
            t2[index] = column >>> 16 | column << 16;
            t3[index] = column << 8 | column >>> 24;
        }
        initRcon(0x11b);
    }

    /**
     * Only 16-byte keys are accepted. More than 10 rounds runs past the 10 rcon entries, because
     * each round uses one.
     */
    static int[] expandKey(byte[] key, int rounds) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        // For rounds = 10 this is 44 words: the key plus four words per round.
        int wordCount = (rounds + 1) * 4;
        int[] words = new int[wordCount];
        int offset = 0;
        for (int word = 0; word < 4; word++) {
            // Big-endian words. The first byte needs no mask, because the shift by 24 drops its
            // sign bits.
            words[word] = key[offset] << 24 | (key[offset + 1] & 0xff) << 16 | (key[offset + 2] & 0xff) << 8
                    | key[offset + 3] & 0xff;
            offset += 4;
        }
        int rconIndex = 0;
        int countdown = 0;
        for (int word = 4; word < wordCount; word++) {
            int temp = words[word - 1];
            // Every fourth word is rotated left one byte and substituted, then the round constant
            // is XORed into its top byte.
            if (countdown == 0) {
                int substituted = sbox[temp >>> 16 & 0xff] << 24 | (sbox[temp >>> 8 & 0xff] & 0xff) << 16
                        | (sbox[temp & 0xff] & 0xff) << 8;
                temp = (sbox[temp >>> 24] & 0xff | substituted) ^ rcon[rconIndex];
                rconIndex++;
                countdown = 4;
            }
            words[word] = temp ^ words[word - 4];
            countdown--;
        }
        return words;
    }

    static int[] buildKeySchedule(byte[] key, int rounds) throws IllegalArgumentException {
        return cipherRounds(key, expandKey(key, rounds), rounds);
    }

    /**
     * Reverses the round-key order and applies inverse MixColumns to the middle rounds only. The
     * first and last four words are copied unchanged.
     */
    private static int[] cipherRounds(byte[] key, int[] words, int rounds) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int target = 4;
        int[] result = new int[(rounds + 1) * 4];
        int source = rounds * 4;
        result[0] = words[source];
        result[1] = words[source + 1];
        result[2] = words[source + 2];
        result[3] = words[source + 3];
        source -= 4;
        for (int round = 1; round < rounds; round++) {
            for (int k = 0; k < 4; k++) {
                int word = words[source + k];
                // sbox followed by the t tables cancels the substitution, leaving inverse
                // MixColumns of the raw key word.
                result[target + k] = t0[sbox[word >>> 24] & 0xff] ^ t1[sbox[word >>> 16 & 0xff] & 0xff]
                        ^ t2[sbox[word >>> 8 & 0xff] & 0xff] ^ t3[sbox[word & 0xff] & 0xff];
            }
            source -= 4;
            target += 4;
        }
        result[target] = words[source];
        result[target + 1] = words[source + 1];
        result[target + 2] = words[source + 2];
        result[target + 3] = words[source + 3];
        return result;
    }

    private static void initRcon(int polynomial) {
        int value = 1;
        // Round constant 1 sits in the top byte. Doubling past 0x80 reduces to 0x1b, so rcon[8] is
        // 0x1b000000.
        rcon[0] = 16777216;
        for (int index = 1; index < 10; index++) {
            value <<= 1;
            if (value >= 256) {
                value ^= polynomial;
            }
            rcon[index] = value << 24;
        }
    }

    private static int rotate(byte b, int shift) {
        int value = b & 0xff;
        // The result keeps bits above 8; the caller's byte cast drops them.
        return value >> 8 - shift | value << shift;
    }

    public static byte[][] splitBytes(int value) {
        byte[][] parts = new byte[4][];
        for (int index = 0; index < 4; index++) {
            parts[index] = new byte[]{};
        }
        return parts;
    }

    private static void initSbox() {
        byte p = 1;
        byte q = 1;
        int index;
        do {
            // p is multiplied by 3 on each step. It visits all 255 non-zero bytes before it
            // returns to 1, which ends the loop.
            p = (byte) (((p & 0x80) != 0 ? 27 : 0) ^ (p << 1 ^ p));
            // q is divided by 3 on each step, so it stays the multiplicative inverse of p.
            byte q1 = (byte) (q ^ q << 1);
            byte q2 = (byte) (q1 ^ q1 << 2);
            byte q3 = (byte) (q2 ^ q2 << 4);
            q = (byte) (q3 ^ ((q3 & 0x80) != 0 ? 9 : 0));
            index = p & 0xff;
            sbox[index] = (byte) (q ^ 0x63 ^ rotate(q, 1) ^ rotate(q, 2) ^ rotate(q, 3) ^ rotate(q, 4));
        } while (index != 1);
        // Zero has no inverse, so its entry is only the affine constant 0x63.
        sbox[0] = 99;
    }
}
