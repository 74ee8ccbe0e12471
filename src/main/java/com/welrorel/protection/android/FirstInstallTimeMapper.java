package com.welrorel.protection.android;

import android.content.pm.PackageInfo;

import com.welrorel.protection.functional.Function;

/**
 * Stateless singleton that passes a PackageInfo to the collector step that reads its first install time.
 */
final class FirstInstallTimeMapper implements Function {

    /**
     * INSTANCE is created once when the class loads; every caller that uses it shares the same
     * object.
     */
    public static final FirstInstallTimeMapper INSTANCE;

    static {
        INSTANCE = new FirstInstallTimeMapper();
    }

    /**
     * Extra instances behave exactly like INSTANCE, because the class holds no fields.
     */
    public FirstInstallTimeMapper() {}

    @Override
    public Object apply(final Object packageInfo) {
        // Input must be a PackageInfo or null, otherwise the cast throws.
        return AppInfoCollector.firstInstallTime((PackageInfo) packageInfo);
    }
}
