package app.tango.protection;

/**
 * Stateless reducer of ProtectionEncoder's checksum: folds one pair into the running Integer
 * through ProtectionEncoder.combine.
 */
final class ChecksumReducer implements com.welrorel.protection.functional.Protection {
    public static final ChecksumReducer INSTANCE = new ChecksumReducer();

    public ChecksumReducer() {
    }

    @Override
    public final Object ErrorHandler(Object sum, Object pair) {
        return ProtectionEncoder.combine((Integer) sum, (com.welrorel.protection.model.lambda$protection$1) pair);
    }
}
