package com.welrorel.protection.android;

import com.welrorel.protection.functional.Transformer;

/**
 * Binds one collector so the string step can be handed around as a Transformer.
 */
final class FocusStringMapper implements Transformer {

    private final AppInfoCollector handler;

    public FocusStringMapper(final AppInfoCollector handler) {
        this.handler = handler;
    }

    @Override
    public Object transform(final Object s) {
        // Input must be a String or null, otherwise the cast throws.
        return AppInfoCollector.access$37400(this.handler, (String) s);
    }
}
