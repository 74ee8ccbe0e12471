package app.tango.protection;

import java.security.cert.Certificate;

/**
 * Stateless adapter that casts its input to Certificate; a different type fails with
 * ClassCastException.
 */
final class CertificateConverterFunction implements com.welrorel.protection.functional.valueOf {
    public static final CertificateConverterFunction INSTANCE = new CertificateConverterFunction();

    public CertificateConverterFunction() {
    }

    @Override
    public final Object getToken(Object obj) {
        return TokenFactory.access$18300((Certificate) obj);
    }
}
