package com.welrorel.protection.android;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.ErrorHandler;
import com.welrorel.protection.model.valueOf;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Supplies the device facts a token request starts with, gathered on the given pool while the caller waits.
 */
final class blockingGetToken implements Supplier<ErrorHandler> {

    private final Context context;
    private final ExecutorService executor;

    blockingGetToken(final Context context, final ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    @Override
    public ErrorHandler get() {
        final Future<ErrorHandler> facts = executor.submit(this::gather);
        try {
            return facts.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        }
    }

    private ErrorHandler gather() {
        final DisplayMetrics display = context.getResources().getDisplayMetrics();
        return new ErrorHandler(new valueOf[] {
                new valueOf(Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, Build.VERSION.SDK_INT),
                new valueOf(Build.DISPLAY, String.valueOf(display.widthPixels), String.valueOf(display.heightPixels),
                        display.densityDpi)});
    }
}
