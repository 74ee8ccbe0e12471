package com.welrorel.protection.android;

import com.welrorel.protection.functional.Function;

/**
 * Binds one collector so the string step can be handed around as a plain Function.
 */
final class GlobalSettingMapper implements Function {

    /**
     * The collector given at construction is used on every apply() call. It is not null-checked
     * here.
     */
    private final AppInfoCollector collector;

    public GlobalSettingMapper(final AppInfoCollector collector) {
        this.collector = collector;
    }

    @Override
    public Object apply(final Object s) {
        // Throws ClassCastException if given anything other than a String or null.
        return AppInfoCollector.globalSetting(this.collector, (String) s);
    }
}
