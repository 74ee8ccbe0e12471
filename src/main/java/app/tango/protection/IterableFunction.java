package app.tango.protection;

final class IterableFunction implements com.welrorel.protection.functional.valueOf {
    public static final IterableFunction INSTANCE = new IterableFunction();

    public IterableFunction() {
    }

    @Override // com.welrorel.protection.functional.valueOf
    public final Object getToken(Object obj) {
        return ProtectionEncoder.access$25000((Iterable) obj);
    }
}
