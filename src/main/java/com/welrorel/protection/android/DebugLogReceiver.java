package com.welrorel.protection.android;

import android.util.Log;

import com.welrorel.protection.functional.Receiver;

/**
 * Writes each line of the token client's log to the Android log.
 */
final class DebugLogReceiver implements Receiver<String> {

    static final DebugLogReceiver INSTANCE = new DebugLogReceiver();

    @Override
    public void receive(final String line) {
        // Every line goes out at debug level under the fixed tag "Protection", with no filtering.
        Log.d("Protection", line);
    }
}
