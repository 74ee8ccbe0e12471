package com.welrorel.protection.android;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.DeviceFacts;
import com.welrorel.protection.model.TextRecord;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Supplies the device facts a token request starts with, gathered on the given pool while the caller waits.
 */
final class DeviceInfoSupplier implements Supplier<DeviceFacts> {

    private final Context context;
    private final ExecutorService executor;

    DeviceInfoSupplier(final Context context, final ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    @Override
    public DeviceFacts get() {
        // The caller blocks until the pool runs gather; if the pool is shut down, submit throws
        // RejectedExecutionException.
        final Future<DeviceFacts> facts = executor.submit(this::gather);
        try {
            return facts.get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up the stack still sees the
            // interruption.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            // Errors are rethrown unchanged; any other failure from gather is wrapped in
            // IllegalStateException.
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        }
    }

    private DeviceFacts gather() {
        final DisplayMetrics display = context.getResources().getDisplayMetrics();
        // Two records in fixed order: build identity first, then display, with width and height
        // passed as text.
        return new DeviceFacts(new TextRecord[] {
                new TextRecord(Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, Build.VERSION.SDK_INT),
                new TextRecord(Build.DISPLAY, String.valueOf(display.widthPixels), String.valueOf(display.heightPixels),
                        display.densityDpi)});
    }
}
