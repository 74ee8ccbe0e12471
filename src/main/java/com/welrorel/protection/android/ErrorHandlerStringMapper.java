package com.welrorel.protection.android;

import com.welrorel.protection.functional.Function;

/**
 * Binds one collector so the string step can be handed around as a plain Function.
 */
final class ErrorHandlerStringMapper implements Function {

    private final AppInfoCollector handler;

    public ErrorHandlerStringMapper(final AppInfoCollector handler) {
        this.handler = handler;
    }

    @Override
    public Object apply(final Object s) {
        // Throws ClassCastException if given anything other than a String or null.
        return AppInfoCollector.access$46700(this.handler, (String) s);
    }
}
