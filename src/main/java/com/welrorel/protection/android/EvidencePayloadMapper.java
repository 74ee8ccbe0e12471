package com.welrorel.protection.android;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.TokenRequest;

/**
 * Stateless singleton for turning a TokenRequest into a value.
 */
final class EvidencePayloadMapper implements Function {

    /**
     * Holds no fields, so every caller can use this single instance; the public constructor still
     * permits others.
     */
    public static final EvidencePayloadMapper INSTANCE;

    static {
        INSTANCE = new EvidencePayloadMapper();
    }

    public EvidencePayloadMapper() {}

    @Override
    public Object apply(final Object record) {
        // Input must be a TokenRequest or null, otherwise the cast throws ClassCastException.
        return Protection.evidencePayloadOf((TokenRequest) record);
    }
}
