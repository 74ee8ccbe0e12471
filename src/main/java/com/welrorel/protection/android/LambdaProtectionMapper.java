package com.welrorel.protection.android;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.lambda$protection$2;

/**
 * Stateless singleton for turning a lambda$protection$2 into a value.
 */
final class LambdaProtectionMapper implements Function {

    public static final LambdaProtectionMapper INSTANCE;

    static {
        INSTANCE = new LambdaProtectionMapper();
    }

    public LambdaProtectionMapper() {}

    @Override
    public Object apply(final Object record) {
        // Input must be a lambda$protection$2 or null, otherwise the cast throws ClassCastException.
        return Protection.access$32400((lambda$protection$2) record);
    }
}
