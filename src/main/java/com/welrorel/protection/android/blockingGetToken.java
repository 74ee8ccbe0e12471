package com.welrorel.protection.android;

import android.content.Context;

import com.welrorel.protection.functional.isSubclassErrorHandlingOn;

import java.util.concurrent.ExecutorService;

/**
 * Supplies the device facts a token request starts with.
 */
final class blockingGetToken implements isSubclassErrorHandlingOn<com.welrorel.protection.model.ErrorHandler> {

    // model.ErrorHandler has no members in this source, so there is nothing to gather with the
    // context and the executor; the application and device facts are read by AppInfoCollector.
    blockingGetToken(final Context context, final ExecutorService executor) {
    }

    @Override
    public com.welrorel.protection.model.ErrorHandler protection() {
        return new com.welrorel.protection.model.ErrorHandler();
    }
}
