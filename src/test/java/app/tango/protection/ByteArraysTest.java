package app.tango.protection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import org.junit.Test;

public class ByteArraysTest {

    @Test
    public void xorRepeatsShorterArraysAndSkipsEmptyOnes() {
        // 1, 2, 3 each xored with the repeated 0xFF give 0xFE, 0xFD, 0xFC; the empty array is
        // skipped rather than shortening the result.
        assertArrayEquals(new byte[] {(byte) 0xFE, (byte) 0xFD, (byte) 0xFC},
                ByteArrays.xor(new byte[] {1, 2, 3}, new byte[] {(byte) 0xFF}, new byte[0]));
        // With no arrays, the result is empty.
        assertArrayEquals(new byte[0], ByteArrays.xor());
    }

    @Test
    public void bitsAreLeastSignificantFirst() {
        // 0x85 is 1000 0101 in binary, so read from the lowest bit the list starts true, false,
        // true.
        assertEquals(Arrays.asList(true, false, true, false, false, false, false, true), ByteArrays.bitsOf((byte) 0x85));
    }

    @Test(expected = NoSuchElementException.class)
    public void asIterableWalksTheBytesInOrderThenEnds() {
        Iterator<Byte> it = ByteArrays.asIterable((byte) 7, (byte) -1).iterator();
        assertEquals(Byte.valueOf((byte) 7), it.next());
        assertEquals(Byte.valueOf((byte) -1), it.next());
        assertFalse(it.hasNext());
        // Calling next past the end must throw NoSuchElementException, which the test expects.
        it.next();
    }
}
