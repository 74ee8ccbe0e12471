package com.welrorel.protection.android;

import com.welrorel.protection.functional.Function;

/**
 * Binds one collector so the string step can be handed around as a Function.
 */
final class FocusStringMapper implements Function {

    private final AppInfoCollector handler;

    public FocusStringMapper(final AppInfoCollector handler) {
        this.handler = handler;
    }

    @Override
    public Object apply(final Object s) {
        // Input must be a String or null, otherwise the cast throws.
        return AppInfoCollector.access$37400(this.handler, (String) s);
    }
}
