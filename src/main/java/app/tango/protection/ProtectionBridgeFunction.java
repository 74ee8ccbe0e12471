/*
 * Lets a ProtectionBridge be passed where a ThrowingFunction is expected: apply casts its input to
 * Optional and hands it, with the stored bridge, to ProtectionBridge.fetchWith.
 */
package app.tango.protection;

import com.welrorel.protection.functional.Optional;

final class ProtectionBridgeFunction implements com.welrorel.protection.functional.ThrowingFunction {
    private final ProtectionBridge bridge;

    public ProtectionBridgeFunction(ProtectionBridge protectionBridge) {
        this.bridge = protectionBridge;
    }

    @Override
    public final Object apply(Object input) {
        return ProtectionBridge.fetchWith(this.bridge, (Optional) input);
    }
}
