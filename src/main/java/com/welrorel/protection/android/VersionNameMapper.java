/*
 * Stateless singleton that passes a PackageInfo to the collector step that reads its version name.
 */
package com.welrorel.protection.android;

import android.content.pm.PackageInfo;

import com.welrorel.protection.functional.Function;

final class VersionNameMapper implements Function {

    public static final VersionNameMapper INSTANCE;

    static {
        INSTANCE = new VersionNameMapper();
    }

    public VersionNameMapper() {}

    @Override
    public Object apply(final Object packageInfo) {
        // Any non-null, non-PackageInfo input throws ClassCastException.
        return AppInfoCollector.versionName((PackageInfo) packageInfo);
    }
}
