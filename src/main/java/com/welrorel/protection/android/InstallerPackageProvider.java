/*
 * Defers the installer-package lookup to provide(), which passes the recorder and context given at
 * construction to AppInfoCollector.installerPackage; the lookup reruns on every call because
 * nothing is stored.
 */
package com.welrorel.protection.android;

import android.content.Context;

import app.tango.protection.TimingRecorder;
import com.welrorel.protection.functional.Provider;

final class InstallerPackageProvider implements Provider {

    private final TimingRecorder environment;
    private final Context context;

    public InstallerPackageProvider(final TimingRecorder environment, final Context context) {
        this.environment = environment;
        this.context = context;
    }

    @Override
    public Object provide() {
        return AppInfoCollector.installerPackage(this.environment, this.context);
    }
}
