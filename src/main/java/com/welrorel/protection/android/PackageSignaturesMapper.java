package com.welrorel.protection.android;

import android.content.pm.PackageInfo;

import com.welrorel.protection.functional.Function;

/**
 * Stateless singleton that passes a PackageInfo to the collector step that reads its signatures.
 */
final class PackageSignaturesMapper implements Function {

    public static final PackageSignaturesMapper INSTANCE;

    static {
        INSTANCE = new PackageSignaturesMapper();
    }

    /**
     * Extra instances behave exactly like INSTANCE, because the class holds no fields.
     */
    public PackageSignaturesMapper() {}

    @Override
    public Object apply(final Object packageInfo) {
        // Input must be a PackageInfo or null, otherwise the cast throws.
        return AppInfoCollector.signatures((PackageInfo) packageInfo);
    }
}
