/*
 * Stateless singleton that passes a File to the collector step that reads its absolute path.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.Function;

import java.io.File;

final class FileMapper implements Function {

    public static final FileMapper INSTANCE;

    static {
        INSTANCE = new FileMapper();
    }

    public FileMapper() {}

    @Override
    public Object apply(final Object file) {
        // Other non-null types throw ClassCastException.
        return AppInfoCollector.absolutePath((File) file);
    }
}
