package com.welrorel.protection.android;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.provider.Settings;

import app.tango.protection.TimingRecorder;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Mapping;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.Provider;
import com.welrorel.protection.functional.Results;
import com.welrorel.protection.model.AccountGroup;
import com.welrorel.protection.model.AppFacts;
import com.welrorel.protection.model.DeviceSettings;
import com.welrorel.protection.model.SettingsInput;
import com.welrorel.protection.model.Step;
import com.welrorel.protection.model.PayloadSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the facts a payload is built with: those of this application (package, signatures,
 * installer, accounts) into model.AppFacts, those of the device (settings, TLS, display and
 * the device records the request started with) into model.DeviceSettings. The lookups through the
 * context are timed by the environment.
 */
final class AppInfoCollector implements Function<SettingsInput, PayloadSettings> {

    private final Context context;
    private final ContentResolver contentResolver;
    private final Resources resources;
    private final PackageManager packageManager;
    private final AccountManager accountManager;
    private final TimingRecorder environment;

    private AppInfoCollector(final Context context, final ContentResolver contentResolver, final Resources resources,
            final PackageManager packageManager, final AccountManager accountManager, final TimingRecorder environment) {
        this.context = context;
        this.contentResolver = contentResolver;
        this.resources = resources;
        this.packageManager = packageManager;
        this.accountManager = accountManager;
        this.environment = environment;
    }

    static AppInfoCollector create(final Context context, final ContentResolver contentResolver,
            final Resources resources, final PackageManager packageManager, final AccountManager accountManager,
            final TimingRecorder environment) {
        return new AppInfoCollector(context, contentResolver, resources, packageManager, accountManager, environment);
    }

    @Override
    public PayloadSettings apply(final SettingsInput input) {
        // Empty when the package lookup hit NameNotFoundException, so version name falls back to
        // "", version code to 0, and the other package fields stay empty.
        final Optional<PackageInfo> packageInfo =
                Optional.ofNullable((PackageInfo) new PackageInfoSupplier(environment, context).get());
        final ApplicationInfo application = context.getApplicationInfo();
        // A SecurityException yields empty here, so the account count in the device facts is empty
        // too.
        final Optional<Account[]> accounts = success(new AccountsProvider(environment, context), SecurityException.class);
        final Map<String, AccountGroup> accountsByType = new HashMap<>();
        // Each authenticator type maps to the names of its accounts and its owning package; a
        // repeated type replaces the earlier entry.
        for (final AuthenticatorDescription authenticator : accountManager.getAuthenticatorTypes()) {
            accountsByType.put(authenticator.type, new AccountGroup(
                    (Iterable<?>) new AccountNamesMapper(this).apply(authenticator.type),
                    Collections.singletonList(authenticator.packageName)));
        }
        // Argument order must follow the AppFacts constructor; the three flags are tested as bits
        // of ApplicationInfo.flags.
        final AppFacts applicationFacts = new AppFacts(
                context.getPackageName(),
                packageInfo.map(PackageSignaturesMapper.INSTANCE),
                (String) packageInfo.map(VersionNameMapper.INSTANCE).orElse(""),
                success(new InstallerPackageProvider(environment, context), IllegalArgumentException.class),
                accountsByType,
                (Integer) packageInfo.map(VersionCodeMapper.INSTANCE).orElse(0),
                application.targetSdkVersion,
                (application.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0,
                (application.flags & ApplicationInfo.FLAG_SYSTEM) != 0,
                (application.flags & ApplicationInfo.FLAG_TEST_ONLY) != 0);
        final GlobalSettingMapper setting = new GlobalSettingMapper(this);
        // Each setting counts as true only when it reads exactly "1", so a missing (null) setting
        // or any other value is false.
        final DeviceSettings deviceFacts = new DeviceSettings(
                "1".equals(setting.apply(Settings.Global.ADB_ENABLED)),
                "1".equals(setting.apply(Settings.Global.DEVELOPMENT_SETTINGS_ENABLED)),
                "1".equals(setting.apply(Settings.Global.AUTO_TIME)),
                "1".equals(setting.apply(Settings.Global.AUTO_TIME_ZONE)),
                "1".equals(setting.apply(Settings.Global.AIRPLANE_MODE_ON)),
                "1".equals(setting.apply(Settings.Global.DATA_ROAMING)),
                input.tls.isPresent(),
                packageManager.isSafeMode(),
                resources.getDisplayMetrics().densityDpi,
                Optional.of(Collections.singletonList(input.challenge.id)),
                Optional.ofNullable(new AndroidIdSupplier(environment, contentResolver).get()),
                input.tls.flatMap(tls -> tls.cipherSuite),
                packageInfo.map(FirstInstallTimeMapper.INSTANCE),
                Optional.ofNullable(new ApplicationInfoSupplier(application, ApplicationInfoMapper.INSTANCE).get())
                        .map(FileMapper.INSTANCE),
                packageInfo.map(LastUpdateTimeMapper.INSTANCE),
                accounts.map(list -> list.length),
                success(new AppLabelProvider(environment, context), Resources.NotFoundException.class),
                Optional.of(resources.getConfiguration().getLocales().get(0).toLanguageTag()),
                input.device.records,
                resources.getConfiguration());
        return new PayloadSettings(applicationFacts, deviceFacts);
    }

    // The value of a lookup that may throw; empty when it threw the given exception.
    private static <T> Optional<T> success(final Provider<T, ?> lookup, final Class<? extends Exception> failure) {
        return Results.fromProvider(lookup, failure).get().toOptional();
    }

    static String signatureChars(final Signature signature) {
        return signature.toCharsString();
    }

    static Integer versionCode(final PackageInfo info) {
        return info.versionCode;
    }

    static PackageInfo packageInfo(final TimingRecorder environment, final Context context) {
        // try-with-resources closes the measurement even when the lookup throws, so the timing
        // always ends.
        try (TimingRecorder.Measurement step = environment.start(Step.Receiver)) {
            // GET_SIGNATURES is needed to fill info.signatures; without it signatures() returns
            // null and the signature list is empty.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Always a new list, empty when no account has that type.
     */
    static Iterable<?> accountNames(final AppInfoCollector collector, final String accountType) {
        final List<String> names = new ArrayList<>();
        for (final Account account : collector.accountManager.getAccountsByType(accountType)) {
            names.add(account.name);
        }
        return names;
    }

    static File sourceFile(final ApplicationInfo info) {
        // Null when sourceDir is unset, so callers must not assume a File.
        return info.sourceDir == null ? null : new File(info.sourceDir);
    }

    static String absolutePath(final File file) {
        return file.getAbsolutePath();
    }

    static String appLabel(final TimingRecorder environment, final Context context) {
        try (TimingRecorder.Measurement step = environment.start(Step.Receiver)) {
            // labelRes is 0 when no label resource is set, and getString then throws
            // Resources.NotFoundException; the collector maps that to an empty label.
            return context.getString(context.getApplicationInfo().labelRes);
        }
    }

    static Iterable<?> signatures(final PackageInfo info) {
        // Null when the info holds no signatures, for example when it was fetched without
        // GET_SIGNATURES.
        return info.signatures == null ? null : Mapping.map(SignatureMapper.INSTANCE, info.signatures);
    }

    static Account[] accounts(final TimingRecorder environment, final Context context) {
        try (TimingRecorder.Measurement step = environment.start(Step.Receiver)) {
            // A SecurityException passes through uncaught; only the collector's success() turns it
            // into empty.
            return AccountManager.get(context).getAccounts();
        }
    }

    static String versionName(final PackageInfo info) {
        return info.versionName;
    }

    static String globalSetting(final AppInfoCollector collector, final String name) {
        // Null when the setting has never been written.
        return Settings.Global.getString(collector.contentResolver, name);
    }

    static Object applyMapper(final ApplicationInfo info, final Function mapper) {
        return mapper.apply(info);
    }

    static Long firstInstallTime(final PackageInfo info) {
        return info.firstInstallTime;
    }

    static String androidId(final TimingRecorder environment, final ContentResolver resolver) {
        try (TimingRecorder.Measurement step = environment.start(Step.Receiver)) {
            return Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
        }
    }

    static String installerPackage(final TimingRecorder environment, final Context context) {
        try (TimingRecorder.Measurement step = environment.start(Step.Receiver)) {
            // Null when no installer is recorded; IllegalArgumentException for an unknown package
            // is left to the collector, which maps it to empty.
            return context.getPackageManager().getInstallerPackageName(context.getPackageName());
        }
    }

    static Long lastUpdateTime(final PackageInfo info) {
        return info.lastUpdateTime;
    }
}
