package com.welrorel.protection.android;

import android.content.ContentResolver;

import app.tango.protection.TimingRecorder;

import com.welrorel.protection.functional.Supplier;

/**
 * Holds the environment and resolver so the lookup runs only when protection() is called.
 */
final class ContentResolverSupplier implements Supplier {

    private final TimingRecorder enabled;
    private final ContentResolver resolver;

    public ContentResolverSupplier(final TimingRecorder enabled, final ContentResolver resolver) {
        this.enabled = enabled;
        this.resolver = resolver;
    }

    @Override
    public Object get() {
        // Each protection() repeats the call, so results are not cached between calls.
        return AppInfoCollector.access$47900(this.enabled, this.resolver);
    }
}
