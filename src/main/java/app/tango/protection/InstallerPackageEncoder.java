package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Stateless adapter of ProtectionEncoder: a String (handler.installerPackage) to its bytes, through
 * ProtectionEncoder.encodeValue. A non-String argument throws ClassCastException.
 */
final class InstallerPackageEncoder implements Function {
    public static final InstallerPackageEncoder INSTANCE = new InstallerPackageEncoder();

    public InstallerPackageEncoder() {
    }

    @Override
    public final Object apply(Object obj) {
        return ProtectionEncoder.encodeValue((String) obj);
    }
}
