package com.welrorel.protection.android;

import android.content.pm.PackageInfo;

import com.welrorel.protection.functional.valueOf;

/**
 * Stateless singleton that passes a PackageInfo to its own collector step.
 */
final class ScrollbarPositionPackageInfoMapper implements valueOf {

    public static final ScrollbarPositionPackageInfoMapper INSTANCE;

    static {
        INSTANCE = new ScrollbarPositionPackageInfoMapper();
    }

    public ScrollbarPositionPackageInfoMapper() {}

    @Override
    public Object getToken(final Object packageInfo) {
        // Input must be a PackageInfo or null, otherwise the cast throws.
        return AppInfoCollector.access$48200((PackageInfo) packageInfo);
    }
}
