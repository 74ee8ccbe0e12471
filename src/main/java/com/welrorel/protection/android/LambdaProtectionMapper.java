package com.welrorel.protection.android;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.TokenRequest;

/**
 * Stateless singleton for turning a TokenRequest into a value.
 */
final class LambdaProtectionMapper implements Function {

    public static final LambdaProtectionMapper INSTANCE;

    static {
        INSTANCE = new LambdaProtectionMapper();
    }

    public LambdaProtectionMapper() {}

    @Override
    public Object apply(final Object record) {
        // Input must be a TokenRequest or null, otherwise the cast throws ClassCastException.
        return Protection.access$32400((TokenRequest) record);
    }
}
