package com.welrorel.protection.android;

import com.welrorel.protection.functional.Supplier;

/**
 * The UTC wall clock in milliseconds.
 */
final class setOnHoverListener implements Supplier<Long> {

    static final setOnHoverListener Protection = new setOnHoverListener();

    @Override
    public Long get() {
        return System.currentTimeMillis();
    }
}
