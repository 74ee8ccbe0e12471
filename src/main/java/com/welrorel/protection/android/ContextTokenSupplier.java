package com.welrorel.protection.android;

import android.content.Context;

import app.tango.protection.TimingRecorder;
import com.welrorel.protection.functional.Provider;

/**
 * Holds the environment and context so the lookup runs only when provide() is called.
 */
final class ContextTokenSupplier implements Provider {

    private final TimingRecorder enabled;
    private final Context context;

    public ContextTokenSupplier(final TimingRecorder enabled, final Context context) {
        this.enabled = enabled;
        this.context = context;
    }

    @Override
    public Object provide() {
        // Each provide() repeats the call; nothing is cached here.
        return AppInfoCollector.access$48100(this.enabled, this.context);
    }
}
