/*
 * Pairs one ApplicationInfo with a mapper so the mapping can run later through the Supplier
 * interface; get() calls AppInfoCollector.applyMapper on every call and keeps no result.
 */
package com.welrorel.protection.android;

import android.content.pm.ApplicationInfo;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Supplier;

final class ApplicationInfoSupplier implements Supplier {

    private final ApplicationInfo info;
    private final Function mapper;

    public ApplicationInfoSupplier(final ApplicationInfo info, final Function mapper) {
        this.info = info;
        this.mapper = mapper;
    }

    @Override
    public Object get() {
        return AppInfoCollector.applyMapper(this.info, this.mapper);
    }
}
