/*
 * Stateless singleton that hands an ApplicationInfo to the collector step reading its source file.
 */
package com.welrorel.protection.android;

import android.content.pm.ApplicationInfo;

import com.welrorel.protection.functional.Function;

final class ApplicationInfoMapper implements Function {

    public static final ApplicationInfoMapper INSTANCE;

    static {
        INSTANCE = new ApplicationInfoMapper();
    }

    public ApplicationInfoMapper() {}

    @Override
    public Object apply(final Object applicationInfo) {
        // A non-null argument of another type throws ClassCastException before the call.
        return AppInfoCollector.sourceFile((ApplicationInfo) applicationInfo);
    }
}
