package com.welrorel.protection.android;

import java.io.File;

import com.welrorel.protection.functional.valueOf;

/**
 * Stateless, so INSTANCE can be shared.
 */
final class FileMapper implements valueOf {

    public static final FileMapper INSTANCE;

    static {
        INSTANCE = new FileMapper();
    }

    public FileMapper() {}

    @Override
    public Object getToken(final Object file) {
        // Input must be a File or null, otherwise the cast throws.
        return AppInfoCollector.access$39600((File) file);
    }
}
