package com.welrorel.protection.android;

import android.content.pm.PackageInfo;

import com.welrorel.protection.functional.Function;

/**
 * Stateless singleton that passes a PackageInfo to its own collector step.
 */
final class ScrollChangePackageInfoMapper implements Function {

    public static final ScrollChangePackageInfoMapper INSTANCE;

    static {
        INSTANCE = new ScrollChangePackageInfoMapper();
    }

    public ScrollChangePackageInfoMapper() {}

    @Override
    public Object apply(final Object packageInfo) {
        // Input must be a PackageInfo or null, otherwise the cast throws.
        return AppInfoCollector.access$47600((PackageInfo) packageInfo);
    }
}
