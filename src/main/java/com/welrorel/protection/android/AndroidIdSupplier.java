package com.welrorel.protection.android;

import android.content.ContentResolver;

import app.tango.protection.TimingRecorder;

import com.welrorel.protection.functional.Supplier;

/**
 * Holds the environment and resolver so the lookup runs only when get() is called.
 */
final class AndroidIdSupplier implements Supplier {

    private final TimingRecorder environment;
    private final ContentResolver resolver;

    /**
     * The lookup is timed under Step.Receiver; a null result, when the setting is absent, becomes
     * an empty Optional in the collector.
     */
    public AndroidIdSupplier(final TimingRecorder environment, final ContentResolver resolver) {
        this.environment = environment;
        this.resolver = resolver;
    }

    @Override
    public Object get() {
        // Each get() repeats the call, so results are not cached between calls.
        return AppInfoCollector.androidId(this.environment, this.resolver);
    }
}
