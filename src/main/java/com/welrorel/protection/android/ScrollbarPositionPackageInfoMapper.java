package com.welrorel.protection.android;

import android.content.pm.PackageInfo;

import com.welrorel.protection.functional.Function;

/**
 * Stateless singleton that passes a PackageInfo to its own collector step.
 */
final class ScrollbarPositionPackageInfoMapper implements Function {

    public static final ScrollbarPositionPackageInfoMapper INSTANCE;

    static {
        INSTANCE = new ScrollbarPositionPackageInfoMapper();
    }

    public ScrollbarPositionPackageInfoMapper() {}

    @Override
    public Object apply(final Object packageInfo) {
        // Input must be a PackageInfo or null, otherwise the cast throws.
        return AppInfoCollector.access$48200((PackageInfo) packageInfo);
    }
}
