package com.welrorel.protection.android;

import android.content.Context;

import app.tango.protection.TimingRecorder;

import com.welrorel.protection.functional.Supplier;

/**
 * Holds the environment and context so the lookup runs only when protection() is called.
 */
final class UnregisterContextMenuSupplier implements Supplier {

    private final TimingRecorder enabled;
    private final Context context;

    public UnregisterContextMenuSupplier(final TimingRecorder enabled, final Context context) {
        this.enabled = enabled;
        this.context = context;
    }

    @Override
    public Object get() {
        // Each protection() repeats the call, so results are not cached between calls.
        return AppInfoCollector.access$34400(this.enabled, this.context);
    }
}
