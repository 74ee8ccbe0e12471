package com.welrorel.protection.android;

import android.content.Context;

import com.welrorel.protection.functional.isSubclassErrorHandlingOn;

import java.util.concurrent.ExecutorService;

/**
 * Supplies the device facts a token request starts with.
 */
final class blockingGetToken implements isSubclassErrorHandlingOn<com.welrorel.protection.model.ErrorHandler> {

    private final Context context;
    private final ExecutorService executor;

    blockingGetToken(final Context context, final ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    @Override
    public com.welrorel.protection.model.ErrorHandler protection() {
        // model.ErrorHandler has no members in this source, so there are no facts to gather here;
        // the application and device facts are read by AppInfoCollector.
        return new com.welrorel.protection.model.ErrorHandler();
    }
}
