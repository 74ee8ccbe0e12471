/*
 * Wraps the app-label lookup as a Provider so it runs only when provide() is called; the recorder
 * and context are fixed at construction and reused on each call.
 */
package com.welrorel.protection.android;

import android.content.Context;

import app.tango.protection.TimingRecorder;
import com.welrorel.protection.functional.Provider;

final class AppLabelProvider implements Provider {

    private final TimingRecorder environment;
    private final Context context;

    public AppLabelProvider(final TimingRecorder environment, final Context context) {
        this.environment = environment;
        this.context = context;
    }

    @Override
    public Object provide() {
        return AppInfoCollector.appLabel(this.environment, this.context);
    }
}
