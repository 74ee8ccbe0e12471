package com.welrorel.protection.android;

import android.content.Context;

import app.tango.protection.TimingRecorder;
import com.welrorel.protection.functional.Provider;

/**
 * Defers the call until provide() runs, so the environment and context are read then, not when
 * this object is built.
 */
final class RegisterContextMenuSupplier implements Provider {

    private final TimingRecorder enabled;
    private final Context context;

    public RegisterContextMenuSupplier(final TimingRecorder enabled, final Context context) {
        this.enabled = enabled;
        this.context = context;
    }

    @Override
    public Object provide() {
        // Both captured values are passed through unchanged; the result comes straight from the
        // collector.
        return AppInfoCollector.access$40300(this.enabled, this.context);
    }
}
