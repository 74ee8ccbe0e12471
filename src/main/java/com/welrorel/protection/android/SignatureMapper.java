package com.welrorel.protection.android;

import android.content.pm.Signature;

import com.welrorel.protection.functional.valueOf;

/**
 * Stateless, so the single INSTANCE is reused.
 */
final class SignatureMapper implements valueOf {

    public static final SignatureMapper INSTANCE;

    static {
        INSTANCE = new SignatureMapper();
    }

    public SignatureMapper() {}

    @Override
    public Object getToken(final Object signature) {
        // Input must be a Signature or null; another type throws ClassCastException.
        return AppInfoCollector.access$18300((Signature) signature);
    }
}
