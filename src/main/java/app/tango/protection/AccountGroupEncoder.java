package app.tango.protection;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.AccountGroup;

/**
 * Stateless adapter of ProtectionEncoder.accountGroupBytes; a non-AccountGroup argument throws
 * ClassCastException.
 */
final class AccountGroupEncoder implements Function {
    public static final AccountGroupEncoder INSTANCE = new AccountGroupEncoder();

    public AccountGroupEncoder() {
    }

    @Override // com.welrorel.protection.functional.Function
    public final Object apply(Object obj) {
        return ProtectionEncoder.accountGroupBytes((AccountGroup) obj);
    }
}
