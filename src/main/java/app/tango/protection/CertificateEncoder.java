package app.tango.protection;

import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;

/**
 * Supplies the encoded (DER) form of the held certificate.
 */
final class CertificateEncoder
        implements com.welrorel.protection.functional.Provider<byte[], CertificateEncodingException> {
    private final Certificate certificate;

    /**
     * A null certificate is accepted here and fails only when provide runs, with
     * NullPointerException.
     */
    public CertificateEncoder(Certificate certificate) {
        this.certificate = certificate;
    }

    @Override
    public final byte[] provide() throws CertificateEncodingException {
        return certificate.getEncoded();
    }
}
