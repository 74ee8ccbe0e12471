package com.welrorel.protection.android;

import com.welrorel.protection.functional.Supplier;

/**
 * The UTC wall clock in milliseconds.
 */
final class WallClockSupplier implements Supplier<Long> {

    static final WallClockSupplier INSTANCE = new WallClockSupplier();

    @Override
    public Long get() {
        // This follows the device clock, so it can jump or go backwards when that clock is
        // changed.
        return System.currentTimeMillis();
    }
}
