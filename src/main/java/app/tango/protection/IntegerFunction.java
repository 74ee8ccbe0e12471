package app.tango.protection;

final class IntegerFunction implements com.welrorel.protection.functional.valueOf {
    public static final IntegerFunction INSTANCE = new IntegerFunction();

    public IntegerFunction() {
    }

    @Override // com.welrorel.protection.functional.valueOf
    public final Object getToken(Object obj) {
        return ProtectionEncoder.access$46700((Integer) obj);
    }
}
