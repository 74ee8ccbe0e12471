package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * ProtectionEncoder's selector for one pair of bits: ProtectionEncoder.selectSigned with the two
 * nibbles of the token's first byte.
 */
final class NibblePair implements Function {
    private final int high;
    private final int low;

    public NibblePair(int high, int low) {
        this.high = high;
        this.low = low;
    }

    @Override
    public final Object apply(Object pair) {
        return ProtectionEncoder.selectSigned(high, low, (com.welrorel.protection.model.Pair) pair);
    }
}
