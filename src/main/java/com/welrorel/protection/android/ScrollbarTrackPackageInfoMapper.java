package com.welrorel.protection.android;

import android.content.pm.PackageInfo;

import com.welrorel.protection.functional.Function;

/**
 * Stateless singleton that passes a PackageInfo to its own collector step.
 */
final class ScrollbarTrackPackageInfoMapper implements Function {

    public static final ScrollbarTrackPackageInfoMapper INSTANCE;

    static {
        INSTANCE = new ScrollbarTrackPackageInfoMapper();
    }

    public ScrollbarTrackPackageInfoMapper() {}

    @Override
    public Object apply(final Object packageInfo) {
        // Input must be a PackageInfo or null, otherwise the cast throws.
        return AppInfoCollector.access$42500((PackageInfo) packageInfo);
    }
}
