package com.welrorel.protection.android;

import android.content.pm.PackageInfo;

import com.welrorel.protection.functional.Function;

/**
 * Stateless singleton that passes a PackageInfo to the collector step that reads its last update time.
 */
final class LastUpdateTimeMapper implements Function {

    public static final LastUpdateTimeMapper INSTANCE;

    static {
        INSTANCE = new LastUpdateTimeMapper();
    }

    /**
     * Extra instances behave exactly like INSTANCE, because the class holds no fields.
     */
    public LastUpdateTimeMapper() {}

    @Override
    public Object apply(final Object packageInfo) {
        // Input must be a PackageInfo or null, otherwise the cast throws.
        return AppInfoCollector.lastUpdateTime((PackageInfo) packageInfo);
    }
}
