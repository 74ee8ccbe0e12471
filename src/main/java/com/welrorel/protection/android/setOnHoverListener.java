package com.welrorel.protection.android;

import com.welrorel.protection.functional.isSubclassErrorHandlingOn;

/**
 * The UTC wall clock in milliseconds.
 */
final class setOnHoverListener implements isSubclassErrorHandlingOn<Long> {

    static final setOnHoverListener Protection = new setOnHoverListener();

    @Override
    public Long protection() {
        return System.currentTimeMillis();
    }
}
