package com.welrorel.protection.android;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.Token;

/**
 * Holds no state; use INSTANCE rather than allocating a new mapper per call.
 */
final class ValueProtectionMapper implements Function {

    public static final ValueProtectionMapper INSTANCE;

    static {
        INSTANCE = new ValueProtectionMapper();
    }

    public ValueProtectionMapper() {}

    @Override
    public Object apply(final Object values) {
        // Input must be a values or null; another type throws ClassCastException.
        return Protection.access$23200((Token) values);
    }
}
