package com.welrorel.protection.android;

import android.util.Log;

import com.welrorel.protection.functional.Receiver;

/**
 * Writes the lines of the UnsatisfiedLinkError handler to the Android log as warnings.
 */
final class WarningLogReceiver implements Receiver<String> {

    static final WarningLogReceiver INSTANCE = new WarningLogReceiver();

    @Override
    public void receive(final String line) {
        // Every line is logged at warning level under the same fixed tag.
        Log.w("Protection", line);
    }
}
