/*
 * Combines byte arrays by XOR into one array as long as the longest input, repeating shorter
 * inputs. It also splits a byte into eight booleans and walks a byte array through an iterator.
 * xor wraps its arguments in a list and hands it to xorAll, which sizes its result with maxLength
 * and then builds each output byte from a fresh pass over all inputs. Two static counters,
 * primaryState and secondaryState, are read and rewritten by most methods, each reduced modulo
 * 128, and their parity picks which branch runs. The returned data comes from the inputs alone.
 * The iterator path goes from iterate through iteratorOf to byteIterator, whose anonymous class
 * tracks a read position.
 */
package app.tango.protection;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ByteArrays {
    /**
     * Reduced modulo 128 after each write. Its parity, together with secondaryState, decides
     * branches throughout the class, and neither value ends up in the arrays or lists that are
     * returned.
     */
    private static int primaryState = 1;
    private static int secondaryState = 0;

    /**
     * Returns the largest array length found in one pass over the iterable, or 0 when the iterable
     * yields nothing. An element that is null would fail at .length.
     */
    private static int maxLength(Iterable<byte[]> iterable) {
        int state = secondaryState;
        int i = state & 0x41;
        int i1 = (state ^ 0x41 | i) << 1;
        int i2 = -((state | 0x41) & ~i);
        int i3 = (i1 & i2) + (i2 | i1);
        primaryState = i3 % 128;
        if (i3 % 2 == 0) {}
        Iterator<byte[]> iterator = iterable.iterator();
        int max = 0;
        while (true) {
            // The 43/24 test is just hasNext(): the loop leaves and returns max once the iterator
            // is exhausted.
            if ((iterator.hasNext() ? 43 : 24) != 43) {
                int i5 = primaryState;
                int i6 = ((i5 | 0x19) << 1) - ~-(~i5 & 0x19 | i5 & ~0x19) - 1;
                secondaryState = i6 % 128;
                int i7 = i6 % 2;
                return max;
            }
            int state1 = secondaryState;
            int i5 = ((state1 | 0x5a) << 1) - (state1 ^ 0x5a);
            int i6 = ((i5 | 0xffffffff) << 1) - ~i5;
            primaryState = i6 % 128;
            if ((i6 % 2 == 0 ? 1 : 0) != 0) {
                max = Math.max(max, iterator.next().length);
                int i7 = 77 / 0;
            } else {
                max = Math.max(max, iterator.next().length);
            }
            int state2 = secondaryState;
            int i7 = (state2 ^ 0x24) + ((state2 & 0x24) << 1);
            int i8 = (i7 & ~0) + (i7 | 0xffffffff);
            primaryState = i8 % 128;
            int i9 = i8 % 2;
        }
    }

    /**
     * Varargs entry point. xorAll computes the array that comes back; with no arguments the list
     * is empty, so its length is 0.
     */
    public static byte[] xor(byte[]... arrays) {
        int i = primaryState + 12;
        int i1 = (i & ~0) + (i | 0xffffffff);
        secondaryState = i1 % 128;
        int i2 = i1 % 2 != 0 ? 7 : 66;
        // Arrays.asList over the varargs array gives a list view that xorAll can iterate more than
        // once, as it needs to.
        List list = Arrays.asList(arrays);
        if (i2 == 66) {
            byte[] result = xorAll(list);
            int i3 = primaryState;
            int i4 = (i3 ^ 5 | i3 & 5) << 1;
            int i5 = -(~i3 & 5 | i3 & ~5);
            int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
            secondaryState = i6 % 128;
            int i7 = i6 % 2;
            return result;
        }
        xorAll(list);
        throw null;
    }

    // XORs all arrays byte by byte; shorter arrays are repeated cyclically, empty ones are skipped.
    public static byte[] xorAll(Iterable<byte[]> iterable) {
        // The iterable is traversed once by maxLength and once more for every output index. It
        // must therefore hand out a fresh iterator from the start on each iterator() call; a
        // one-shot iterable would yield zero bytes. Work grows as output length times the number
        // of arrays.
        int state = secondaryState;
        int i = state & 0x49;
        int i1 = ((state ^ 0x49 | i) << 1) - ((state | 0x49) & ~i);
        primaryState = i1 % 128;
        int i2 = i1 % 2;
        // Output length is that of the longest input. For example, inputs of lengths 3 and 1 give
        // a 3-byte result, and only empty inputs give an empty one.
        int length = maxLength(iterable);
        byte[] result = new byte[length];
        int i4 = primaryState;
        int i5 = i4 & 1;
        int i6 = i5 + (i4 ^ 1 | i5);
        secondaryState = i6 % 128;
        int i7 = i6 % 2;
        int index = 0;
        while (true) {
            // This condition is index >= length, and the completed array is returned there.
            if ((index < length ? 0 : 1) != 0) {
                int state1 = secondaryState;
                int i9 = state1 & ~0x27 | ~state1 & 0x27;
                int i10 = (state1 & 0x27) << 1;
                int i11 = (i9 & i10) + (i10 | i9);
                primaryState = i11 % 128;
                int i12 = i11 % 2;
                return result;
            }
            int state1 = secondaryState;
            int i9 = (state1 ^ 0x77) + ((state1 & 0x77) << 1);
            primaryState = i9 % 128;
            int i10 = i9 % 2;
            // Each index gets a fresh iterator and a zero accumulator, so each output byte starts
            // from 0 and XORs in one byte from every non-empty input.
            Iterator<byte[]> iterator = iterable.iterator();
            int state2 = secondaryState;
            int i11 = state2 & 0x53;
            int i12 = -(-(state2 ^ 0x53 | i11));
            int i13 = (i11 & i12) + (i12 | i11);
            primaryState = i13 % 128;
            int i14 = i13 % 2;
            byte b = 0;
            while ((iterator.hasNext() ? 22 : 24) != 24) {
                int i15 = secondaryState + 58 - 1;
                primaryState = i15 % 128;
                if ((i15 % 2 == 0 ? 34 : 3) == 3) {
                    byte[] array = iterator.next();
                    // Empty arrays are skipped, which also keeps the modulo below from dividing by
                    // zero.
                    if ((array.length != 0 ? 1 : 0) == 1) {
                        // index % array.length repeats a shorter array. For example, with {1,2,3}
                        // and {0xF0} the outputs are 0xF1, 0xF2, 0xF3, since the single byte 0xF0
                        // is used at every index.
                        byte value = array[index % array.length];
                        int i16 = b & value;
                        // (b ^ value | b & value) equals b | value, and clearing the shared bits b
                        // & value leaves b ^ value, so this is a plain XOR into the accumulator.
                        b = (byte) ((b ^ value | i16) & ~i16);
                        int state3 = secondaryState;
                        int i17 = state3 & 0x4b;
                        int i18 = ((state3 | 0x4b) & ~i17) - ~-(-(i17 << 1)) - 1;
                        primaryState = i18 % 128;
                        int i19 = i18 % 2;
                    }
                    int state3 = secondaryState;
                    int i16 = (state3 & ~0x5b | ~state3 & 0x5b) + ((state3 & 0x5b) << 1);
                    primaryState = i16 % 128;
                    int i17 = i16 % 2;
                    continue;
                }
                int nextLength = iterator.next().length;
                ((Object) null).hashCode();
                throw null;
            }
            // The finished byte is written before index advances, so result[i] holds the XOR of
            // all inputs at position i.
            result[index] = b;
            index = index + 1;
            int i19 = primaryState;
            int i20 = (i19 | 0x11) << 1;
            int i21 = -(~i19 & 0x11 | i19 & ~0x11);
            int i22 = (i20 ^ i21) + ((i21 & i20) << 1);
            secondaryState = i22 % 128;
            int i23 = i22 % 2;
        }
    }

    /**
     * Wraps the array in a ByteIterable and returns that object; what it does with the array is
     * defined in ByteIterable.
     */
    public static Iterable<Byte> asIterable(byte... bytes) {
        Iterable<Byte> iterable = new ByteIterable(bytes);
        int state = secondaryState;
        int i = ((state | 0x7a) << 1) - (state ^ 0x7a);
        int i1 = (i & ~0) + (i | 0xffffffff);
        primaryState = i1 % 128;
        int i2 = i1 % 2;
        return iterable;
    }

    /**
     * Hands out the iterator built by byteIterator for the given array; iterate is the
     * package-level entry point to this method.
     */
    private static Iterator iteratorOf(byte[] bytes) {
        int state = secondaryState;
        int i = ((state | 0x47) << 1) - (~state & 0x47 | state & ~0x47);
        primaryState = i % 128;
        int i1 = i % 2 == 0 ? 11 : 63;
        Iterator<Byte> it = byteIterator(bytes);
        if (i1 != 63) {
            int i2 = 40 / 0;
        }
        int i2 = primaryState;
        int i3 = (i2 ^ 0x67) + ((i2 & 0x67) << 1);
        secondaryState = i3 % 128;
        int i4 = i3 % 2;
        return it;
    }

    /**
     * Builds a read-once iterator over bytes with its own position. The array reference is
     * captured, not copied, so changes made to it before a byte is read show up in next().
     */
    private static Iterator<Byte> byteIterator(final byte... bytes) {
        Iterator it = new Iterator() {
            // Nothing in the class assigns localPrimary, so it stays 1 and the parity checks below
            // come out the same on every call. localSecondary is only written, never read.
            private static int localPrimary = 1;
            private static int localSecondary;
            // Index of the next byte to return. It runs from 0 up to bytes.length and is advanced
            // only by nextByte.
            private int position = 0;

            @Override
            public final Object next() {
                // Delegates to nextByte, which does the bounds check and the advance. remove() is
                // not overridden, so the Iterator default throws UnsupportedOperationException.
                int i = localPrimary;
                int i1 = ((i | 0x39) << 1) - ~-(~i & 0x39 | i & ~0x39) - 1;
                localSecondary = i1 % 128;
                int i2 = i1 % 2;
                Byte b = nextByte();
                int i3 = localPrimary;
                int i4 = i3 & 0x73;
                int i5 = (i3 ^ 0x73 | i4) << 1;
                int i6 = -((i3 | 0x73) & ~i4);
                int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
                localSecondary = i7 % 128;
                int i8 = i7 % 2;
                return b;
            }

            @Override
            public final boolean hasNext() {
                int i2 = localPrimary;
                int i3 = i2 & 5;
                int i4 = i2 ^ 5 | i3;
                int i5 = (i3 & i4) + (i3 | i4);
                localSecondary = i5 % 128;
                int i6 = i5 % 2;
                int index = this.position;
                int length = bytes.length;
                boolean result = false;
                // This test is position >= bytes.length; at the end nothing is left, so false is
                // returned. For an empty array this holds from the first call.
                if ((index < length ? 0 : 1) != 0) {
                    int i7 = i2 | 0x4d;
                    int i8 = (i7 << 1) - ~-(~(i2 & 0x4d) & i7) - 1;
                    localSecondary = i8 % 128;
                    int i9 = i8 % 2;
                    return false;
                }
                // With localPrimary fixed at 1, i2 becomes 54, which is even, so the 87/47 test
                // picks 47 and true is returned whenever a byte remains.
                i2 += 53;
                localSecondary = i2 % 128;
                return (i2 % 2 != 0 ? 87 : 47) != 87 ? true : result;
            }

            private Byte nextByte() {
                int i2 = localPrimary;
                int i3 = i2 & 0x17;
                int i4 = (i2 | 0x17) & ~i3;
                int i5 = i3 << 1;
                int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
                localSecondary = i6 % 128;
                int i7 = i6 % 2;
                int index = this.position;
                byte[] array = bytes;
                // Reading past the end raises NoSuchElementException, as the Iterator contract
                // requires, so position never goes beyond bytes.length.
                if (index == array.length) {
                    throw new NoSuchElementException();
                }
                // Advances position by one before the byte at the old index is boxed.
                this.position = index + 1;
                Byte b = array[index];
                // 1 + 37 gives 38, an even value, so this check chooses 26 and the boxed byte is
                // returned.
                int i10 = localPrimary + 37;
                localSecondary = i10 % 128;
                if ((i10 % 2 != 0 ? 74 : 26) != 74) {
                    return b;
                }
                ((Object) null).hashCode();
                throw null;
            }
        };
        int i = primaryState;
        int i1 = ((i ^ 7 | i & 7) << 1) - ~-(~i & 7 | i & ~7) - 1;
        secondaryState = i1 % 128;
        if ((i1 % 2 != 0 ? 40 : 66) != 40) {
            return it;
        }
        ((Object) null).hashCode();
        throw null;
    }

    // Splits a byte into its eight bits, least significant bit first.
    public static List<Boolean> bitsOf(byte b) {
        // Each bit k is tested with the mask 1 << k and stored at index k. For example, b = 5
        // (binary 101) gives true, false, true, then five false. A negative byte such as -128 sets
        // only bits[7]. The counter updates in each branch do not affect the stored values.
        int state = secondaryState;
        int i = (state ^ 6) + ((state & 6) << 1) - 1;
        primaryState = i % 128;
        int i1 = i % 2;
        Boolean[] bits = new Boolean[8];
        boolean bit7 = false;
        boolean bit0;
        // The 2/16 test means that a clear bit 0 takes the first block and stores false. Later
        // tests use other pairs of constants and sometimes the opposite sense, but each still
        // yields exactly bit k of b.
        if (((b & 1) != 0 ? 2 : 16) != 2) {
            int i2 = (state & 0x4f) + (state | 0x4f);
            primaryState = i2 % 128;
            int i3 = i2 % 2;
            bit0 = false;
        } else {
            int i2 = state & 0x6d;
            int i3 = state | 0x6d;
            int i4 = (i2 & i3) + (i2 | i3);
            primaryState = i4 % 128;
            bit0 = true;
            int i5 = state | 0x2b;
            int i6 = i5 << 1;
            int i7 = -(~(state & 0x2b) & i5);
            int i8 = (i6 & i7) + (i7 | i6);
            primaryState = i8 % 128;
            int i9 = i8 % 2;
        }
        bits[0] = bit0;
        boolean bit1;
        if (((b & 2) != 0 ? 42 : 49) != 42) {
            int state1 = secondaryState;
            int i2 = (state1 & ~0x27 | ~state1 & 0x27) - ~((state1 & 0x27) << 1) - 1;
            primaryState = i2 % 128;
            int i3 = i2 % 2;
            bit1 = false;
        } else {
            int i2 = primaryState;
            int i3 = ((i2 | 0xd) << 1) - (i2 ^ 0xd);
            secondaryState = i3 % 128;
            int i4 = i3 % 2;
            bit1 = true;
        }
        bits[1] = bit1;
        boolean bit2;
        if (((b & 4) != 0 ? 67 : 74) != 67) {
            int state1 = secondaryState;
            int i2 = ((state1 ^ 0x37 | state1 & 0x37) << 1) - ~-(~state1 & 0x37 | state1 & ~0x37) - 1;
            primaryState = i2 % 128;
            int i3 = i2 % 2;
            bit2 = false;
        } else {
            int i2 = primaryState;
            int i3 = i2 & 0x75;
            int i4 = ((i2 | 0x75) & ~i3) - ~(i3 << 1) - 1;
            secondaryState = i4 % 128;
            int i5 = i4 % 2;
            bit2 = true;
        }
        bits[2] = bit2;
        boolean bit3;
        // Unlike the earlier tests, a set bit takes the first block here, so true is assigned
        // there.
        if (((b & 8) != 0 ? 49 : 78) != 78) {
            int state1 = secondaryState;
            int i2 = state1 & 0x69;
            int i3 = -(-(state1 ^ 0x69 | i2));
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            int i5 = i4 % 128;
            primaryState = i5;
            int i6 = i4 % 2;
            int i7 = i5 ^ 5;
            int i8 = (i5 & 5 | i7) << 1;
            int i9 = -i7;
            int i10 = (i8 & i9) + (i8 | i9);
            secondaryState = i10 % 128;
            int i11 = i10 % 2;
            bit3 = true;
        } else {
            int state1 = secondaryState;
            int i2 = (state1 & 0x28) + (state1 | 0x28);
            int i3 = (i2 & ~0) + (i2 | 0xffffffff);
            primaryState = i3 % 128;
            int i4 = i3 % 2;
            bit3 = false;
        }
        bits[3] = bit3;
        boolean bit4;
        if (((b & 0x10) != 0 ? 1 : 0) != 0) {
            int state1 = secondaryState;
            int i2 = (state1 ^ 3 | state1 & 3) << 1;
            int i3 = -(~state1 & 3 | state1 & ~3);
            int i4 = (i2 & i3) + (i3 | i2);
            int i5 = i4 % 128;
            primaryState = i5;
            int i6 = i4 % 2;
            int i7 = (i5 & 0x3e) + (i5 | 0x3e) - 1;
            secondaryState = i7 % 128;
            int i8 = i7 % 2;
            bit4 = true;
        } else {
            int i2 = primaryState;
            int i3 = i2 & 0x71;
            int i4 = i3 - ~-(-(i2 ^ 0x71 | i3)) - 1;
            secondaryState = i4 % 128;
            int i5 = i4 % 2;
            bit4 = false;
        }
        bits[4] = bit4;
        boolean bit5;
        if (((b & 0x20) != 0 ? 93 : 89) != 89) {
            int state1 = secondaryState;
            int i2 = state1 & 9;
            int i3 = -(-(state1 ^ 9 | i2));
            int i4 = (i2 & i3) + (i3 | i2);
            int i5 = i4 % 128;
            primaryState = i5;
            int i6 = i4 % 2;
            int i7 = i5 ^ 0x15;
            int i8 = -(-((i5 & 0x15) << 1));
            int i9 = (i7 & i8) + (i8 | i7);
            secondaryState = i9 % 128;
            int i10 = i9 % 2;
            bit5 = true;
        } else {
            int i2 = primaryState;
            int i3 = i2 & 0x31;
            int i4 = -(-(i2 ^ 0x31 | i3));
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            secondaryState = i5 % 128;
            int i6 = i5 % 2;
            bit5 = false;
        }
        bits[5] = bit5;
        boolean bit6;
        // The sense flips back here: the first block is for a clear bit 6.
        if (((b & 0x40) != 0 ? 1 : 0) != 1) {
            int state1 = secondaryState;
            int i2 = state1 & 0x3b;
            int i3 = (state1 ^ 0x3b | i2) << 1;
            int i4 = -((state1 | 0x3b) & ~i2);
            int i5 = (i3 & i4) + (i4 | i3);
            primaryState = i5 % 128;
            int i6 = i5 % 2;
            bit6 = false;
        } else {
            int i2 = secondaryState + 97 - 1;
            int i3 = ((i2 | 0xffffffff) << 1) - ~i2;
            int i4 = i3 % 128;
            primaryState = i4;
            bit6 = true;
            i4 += 99;
            secondaryState = i4 % 128;
            int i5 = i4 % 2;
        }
        bits[6] = bit6;
        // bit7 starts false, so only the set case needs to assign it. The mask 0x80 reads the sign
        // bit of the byte.
        if (((b & 0x80) != 0 ? 1 : 0) != 0) {
            int i2 = primaryState + 127 - 1;
            int i3 = ~i2 + ((i2 & ~0) << 1);
            secondaryState = i3 % 128;
            int i4 = i3 % 2;
            bit7 = true;
        } else {
            int i2 = primaryState + 64 - 1;
            secondaryState = i2 % 128;
            int i3 = i2 % 2;
        }
        bits[7] = bit7;
        // Arrays.asList gives a fixed-size list backed by bits, so callers may set elements but
        // cannot add or remove them.
        List<Boolean> asList = Arrays.asList(bits);
        int i2 = primaryState;
        int i3 = ((i2 ^ 0x2d | i2 & 0x2d) << 1) - (~i2 & 0x2d | i2 & ~0x2d);
        secondaryState = i3 % 128;
        int i4 = i3 % 2;
        return asList;
    }

    /**
     * Package-level way to reach iteratorOf. The raw Iterator it returns yields Byte objects from
     * next().
     */
    static Iterator iterate(byte[] bytes) {
        return iteratorOf(bytes);
    }
}
