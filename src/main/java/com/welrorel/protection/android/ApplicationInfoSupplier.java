package com.welrorel.protection.android;

import android.content.pm.ApplicationInfo;

import com.welrorel.protection.functional.valueOf;
import com.welrorel.protection.functional.isSubclassErrorHandlingOn;

/**
 * Keeps one ApplicationInfo with the mapper that will be applied to it on each protection().
 */
final class ApplicationInfoSupplier implements isSubclassErrorHandlingOn {

    private final ApplicationInfo info;
    private final valueOf mapper;

    public ApplicationInfoSupplier(final ApplicationInfo info, final valueOf mapper) {
        this.info = info;
        this.mapper = mapper;
    }

    @Override
    public Object protection() {
        // The mapper is passed through as given; this class adds no null handling of its own.
        return AppInfoCollector.access$47500(this.info, this.mapper);
    }
}
