package com.welrorel.protection.android;

import android.content.pm.PackageInfo;

import com.welrorel.protection.functional.Function;

/**
 * Stateless singleton that passes a PackageInfo to a different collector step than
 * ClickPackageInfoMapper.
 */
final class ContextClickPackageInfoMapper implements Function {

    public static final ContextClickPackageInfoMapper INSTANCE;

    static {
        INSTANCE = new ContextClickPackageInfoMapper();
    }

    public ContextClickPackageInfoMapper() {}

    @Override
    public Object apply(final Object packageInfo) {
        // Input must be a PackageInfo or null, otherwise the cast throws.
        return AppInfoCollector.access$32400((PackageInfo) packageInfo);
    }
}
