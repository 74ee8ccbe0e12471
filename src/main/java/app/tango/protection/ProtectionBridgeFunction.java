package app.tango.protection;

final class ProtectionBridgeFunction implements com.welrorel.protection.functional.lambda$protection$0 {
    private final ProtectionBridge bridge;

    public ProtectionBridgeFunction(ProtectionBridge protectionBridge) {
        this.bridge = protectionBridge;
    }

    @Override
    public final Object BuildConfig(Object input) {
        return ProtectionBridge.fetchWith(this.bridge, (com.welrorel.protection.functional.removeErrorHandler) input);
    }
}
