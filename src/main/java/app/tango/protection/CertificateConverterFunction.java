/*
 * Adapts TlsPayloads.certificateParts to the Function interface, mapping a Certificate to its
 * parts.
 */
package app.tango.protection;

import com.welrorel.protection.functional.Function;

import java.security.cert.Certificate;

final class CertificateConverterFunction implements Function {
    public static final CertificateConverterFunction INSTANCE = new CertificateConverterFunction();

    public CertificateConverterFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        // Non-Certificate input throws ClassCastException, while null passes the cast unchanged.
        return TlsPayloads.certificateParts((Certificate) obj);
    }
}
