package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

/**
 * The device settings a payload is built with.
 */
public final class DeviceSettings {
    public final boolean adbEnabled;
    public final boolean developmentSettingsEnabled;
    public final boolean autoTime;
    public final boolean autoTimeZone;
    public final boolean airplaneModeOn;
    public final boolean dataRoaming;
    public final boolean tlsPresent;
    public final boolean safeMode;
    public final int densityDpi;
    public final Optional<?> challengeIds;
    public final Optional<?> androidId;
    public final Optional<?> cipherSuite;
    public final Optional<?> firstInstallTime;
    public final Optional<?> sourcePath;
    public final Optional<?> lastUpdateTime;
    public final Optional<?> accountCount;
    public final Optional<?> appLabel;
    public final Optional<?> languageTag;
    /**
     * The array is stored, not copied, so later writes to it show through here.
     */
    public final TextRecord[] records;
    public final Object configuration;

    /**
     * Parameters follow field order. With eight booleans in a row, swapping two of them still
     * compiles but silently changes the settings.
     */
    public DeviceSettings(boolean adbEnabled, boolean developmentSettingsEnabled, boolean autoTime, boolean autoTimeZone,
            boolean airplaneModeOn, boolean dataRoaming, boolean tlsPresent, boolean safeMode,
            int densityDpi, Optional<?> challengeIds,
            Optional<?> androidId, Optional<?> cipherSuite,
            Optional<?> firstInstallTime, Optional<?> sourcePath,
            Optional<?> lastUpdateTime, Optional<?> accountCount,
            Optional<?> appLabel, Optional<?> languageTag,
            TextRecord[] records, Object configuration) {
        this.adbEnabled = adbEnabled;
        this.developmentSettingsEnabled = developmentSettingsEnabled;
        this.autoTime = autoTime;
        this.autoTimeZone = autoTimeZone;
        this.airplaneModeOn = airplaneModeOn;
        this.dataRoaming = dataRoaming;
        this.tlsPresent = tlsPresent;
        this.safeMode = safeMode;
        this.densityDpi = densityDpi;
        this.challengeIds = challengeIds;
        this.androidId = androidId;
        this.cipherSuite = cipherSuite;
        this.firstInstallTime = firstInstallTime;
        this.sourcePath = sourcePath;
        this.lastUpdateTime = lastUpdateTime;
        this.accountCount = accountCount;
        this.appLabel = appLabel;
        this.languageTag = languageTag;
        this.records = records;
        this.configuration = configuration;
    }
}
