package com.welrorel.protection.android;

import android.content.pm.PackageInfo;

import com.welrorel.protection.functional.Function;

/**
 * Stateless singleton that passes a PackageInfo to the collector step that reads its version code.
 */
final class VersionCodeMapper implements Function {

    public static final VersionCodeMapper INSTANCE;

    static {
        INSTANCE = new VersionCodeMapper();
    }

    /**
     * Extra instances behave exactly like INSTANCE, because the class holds no fields.
     */
    public VersionCodeMapper() {}

    @Override
    public Object apply(final Object packageInfo) {
        // Input must be a PackageInfo or null, otherwise the cast throws.
        return AppInfoCollector.versionCode((PackageInfo) packageInfo);
    }
}
