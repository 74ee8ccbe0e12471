/*
 * Stateless singleton that passes an android Signature to the collector step reading its
 * characters.
 */
package com.welrorel.protection.android;

import android.content.pm.Signature;

import com.welrorel.protection.functional.Function;

final class SignatureMapper implements Function {

    public static final SignatureMapper INSTANCE;

    static {
        INSTANCE = new SignatureMapper();
    }

    public SignatureMapper() {}

    @Override
    public Object apply(final Object signature) {
        // A non-null argument of another type throws ClassCastException.
        return AppInfoCollector.signatureChars((Signature) signature);
    }
}
