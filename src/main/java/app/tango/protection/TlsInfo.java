package app.tango.protection;

import com.welrorel.protection.functional.Optional;

import java.security.cert.Certificate;

/**
 * The cipher suite and the server certificates of an HTTPS connection.
 */
public final class TlsInfo {
    public final Optional<String> cipherSuite;
    /**
     * The array is stored as given rather than copied, so later changes by the caller show
     * through.
     */
    public final Certificate[] certificates;

    public TlsInfo(Optional<String> cipherSuite, Certificate[] certificates) {
        this.cipherSuite = cipherSuite;
        this.certificates = certificates;
    }
}
