package com.welrorel.protection.android;

import android.content.Context;

import app.tango.protection.TimingRecorder;

import com.welrorel.protection.functional.Supplier;

/**
 * Holds the environment and context so the lookup runs only when get() is called.
 */
final class PackageInfoSupplier implements Supplier {

    private final TimingRecorder environment;
    private final Context context;

    /**
     * Nothing is looked up at construction. Both fields are read only when get() runs, so the
     * context must still be usable then.
     */
    public PackageInfoSupplier(final TimingRecorder environment, final Context context) {
        this.environment = environment;
        this.context = context;
    }

    @Override
    public Object get() {
        // Each get() repeats the call, so results are not cached between calls.
        return AppInfoCollector.packageInfo(this.environment, this.context);
    }
}
