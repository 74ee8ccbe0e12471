package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

import java.util.Map;

/**
 * The application facts a payload is built with.
 */
public final class AppFacts {
    public final String packageName;
    public final Optional<?> signatures;
    public final String versionName;
    public final Optional<?> installerPackage;
    public final Map<String, AccountGroup> accountsByType;
    public final int versionCode;
    public final int targetSdkVersion;
    public final boolean debuggable;
    public final boolean system;
    public final boolean testOnly;

    /**
     * Every argument is stored as given, with nothing checked or copied. The map and the Optionals
     * are therefore shared with the caller.
     */
    public AppFacts(String packageName,
            Optional<?> signatures,
            String versionName, Optional<?> installerPackage,
            Map<String, AccountGroup> accountsByType, int versionCode, int targetSdkVersion, boolean debuggable,
            boolean system, boolean testOnly) {
        this.packageName = packageName;
        this.signatures = signatures;
        this.versionName = versionName;
        this.installerPackage = installerPackage;
        this.accountsByType = accountsByType;
        this.versionCode = versionCode;
        this.targetSdkVersion = targetSdkVersion;
        this.debuggable = debuggable;
        this.system = system;
        this.testOnly = testOnly;
    }
}
