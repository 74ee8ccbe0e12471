package com.welrorel.protection.android;

import com.welrorel.protection.functional.valueOf;

/**
 * Binds one collector so the string step can be handed around as a valueOf.
 */
final class FocusStringMapper implements valueOf {

    private final AppInfoCollector handler;

    public FocusStringMapper(final AppInfoCollector handler) {
        this.handler = handler;
    }

    @Override
    public Object getToken(final Object s) {
        // Input must be a String or null, otherwise the cast throws.
        return AppInfoCollector.access$37400(this.handler, (String) s);
    }
}
