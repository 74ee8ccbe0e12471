package com.welrorel.protection.android;

import com.welrorel.protection.functional.Function;

/**
 * Binds one collector so the string step can be handed around as a Function.
 */
final class AccountNamesMapper implements Function {

    private final AppInfoCollector collector;

    /**
     * Keeps the collector because accountNames reads that collector's account manager for each
     * account type passed in.
     */
    public AccountNamesMapper(final AppInfoCollector collector) {
        this.collector = collector;
    }

    @Override
    public Object apply(final Object s) {
        // Input must be a String or null, otherwise the cast throws.
        return AppInfoCollector.accountNames(this.collector, (String) s);
    }
}
