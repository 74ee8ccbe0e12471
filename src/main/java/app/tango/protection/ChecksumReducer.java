package app.tango.protection;

import com.welrorel.protection.functional.BiFunction;

/**
 * Stateless reducer of ProtectionEncoder's checksum: folds one pair into the running Integer
 * through ProtectionEncoder.combine.
 */
final class ChecksumReducer implements BiFunction {
    public static final ChecksumReducer INSTANCE = new ChecksumReducer();

    public ChecksumReducer() {
    }

    @Override
    public final Object apply(Object sum, Object pair) {
        return ProtectionEncoder.combine((Integer) sum, (com.welrorel.protection.model.Pair) pair);
    }
}
