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

import com.welrorel.protection.functional.Provider;
import com.welrorel.protection.functional.blockingGetToken;
import com.welrorel.protection.functional.lambda$protection$3;
import com.welrorel.protection.functional.removeErrorHandler;
import com.welrorel.protection.functional.valueOf;
import com.welrorel.protection.model.Receiver;
import com.welrorel.protection.model.addErrorHandler;
import com.welrorel.protection.model.handleToken;
import com.welrorel.protection.model.lambda$handleToken$5;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the facts a payload is built with: those of this application (package, signatures,
 * installer, accounts) into model.addErrorHandler, those of the device (settings, TLS, display and
 * the device records the request started with) into model.BuildConfig. The lookups through the
 * context are timed by the environment.
 */
final class AppInfoCollector implements valueOf<handleToken, lambda$handleToken$5> {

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

    static AppInfoCollector protection(final Context context, final ContentResolver contentResolver,
            final Resources resources, final PackageManager packageManager, final AccountManager accountManager,
            final TimingRecorder environment) {
        return new AppInfoCollector(context, contentResolver, resources, packageManager, accountManager, environment);
    }

    @Override
    public lambda$handleToken$5 getToken(final handleToken input) {
        final removeErrorHandler<PackageInfo> packageInfo =
                removeErrorHandler.getToken((PackageInfo) new UnregisterContextMenuSupplier(environment, context).protection());
        final ApplicationInfo application = context.getApplicationInfo();
        final removeErrorHandler<Account[]> accounts = success(new ContextValueSupplier(environment, context), SecurityException.class);
        final Map<String, com.welrorel.protection.model.removeErrorHandler> accountsByType = new HashMap<>();
        for (final AuthenticatorDescription authenticator : accountManager.getAuthenticatorTypes()) {
            accountsByType.put(authenticator.type, new com.welrorel.protection.model.removeErrorHandler(
                    (Iterable<?>) new FocusStringMapper(this).getToken(authenticator.type),
                    Collections.singletonList(authenticator.packageName)));
        }
        final addErrorHandler applicationFacts = new addErrorHandler(
                context.getPackageName(),
                packageInfo.BuildConfig(ScrollbarTrackPackageInfoMapper.INSTANCE),
                (String) packageInfo.BuildConfig(ClickPackageInfoMapper.INSTANCE).Protection(""),
                success(new ContextTokenSupplier(environment, context), IllegalArgumentException.class),
                accountsByType,
                (Integer) packageInfo.BuildConfig(ContextClickPackageInfoMapper.INSTANCE).Protection(0),
                application.targetSdkVersion,
                (application.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0,
                (application.flags & ApplicationInfo.FLAG_SYSTEM) != 0,
                (application.flags & ApplicationInfo.FLAG_TEST_ONLY) != 0);
        final ErrorHandlerStringMapper setting = new ErrorHandlerStringMapper(this);
        final com.welrorel.protection.model.BuildConfig deviceFacts = new com.welrorel.protection.model.BuildConfig(
                "1".equals(setting.getToken(Settings.Global.ADB_ENABLED)),
                "1".equals(setting.getToken(Settings.Global.DEVELOPMENT_SETTINGS_ENABLED)),
                "1".equals(setting.getToken(Settings.Global.AUTO_TIME)),
                "1".equals(setting.getToken(Settings.Global.AUTO_TIME_ZONE)),
                "1".equals(setting.getToken(Settings.Global.AIRPLANE_MODE_ON)),
                "1".equals(setting.getToken(Settings.Global.DATA_ROAMING)),
                input.tls.Protection(),
                packageManager.isSafeMode(),
                resources.getDisplayMetrics().densityDpi,
                removeErrorHandler.BuildConfig(Collections.singletonList(input.challenge.Protection)),
                removeErrorHandler.getToken(new ContentResolverSupplier(environment, contentResolver).protection()),
                input.tls.getToken(tls -> tls.cipherSuite),
                packageInfo.BuildConfig(ScrollChangePackageInfoMapper.INSTANCE),
                removeErrorHandler.getToken(new ApplicationInfoSupplier(application, ApplicationInfoMapper.INSTANCE).protection())
                        .BuildConfig(FileMapper.INSTANCE),
                packageInfo.BuildConfig(ScrollbarPositionPackageInfoMapper.INSTANCE),
                accounts.BuildConfig(list -> list.length),
                success(new RegisterContextMenuSupplier(environment, context), Resources.NotFoundException.class),
                removeErrorHandler.BuildConfig(resources.getConfiguration().getLocales().get(0).toLanguageTag()),
                input.device.records,
                resources.getConfiguration());
        return new lambda$handleToken$5(applicationFacts, deviceFacts);
    }

    // The value of a lookup that may throw; empty when it threw the given exception.
    private static <T> removeErrorHandler<T> success(final Provider<T, ?> lookup, final Class<? extends Exception> failure) {
        return lambda$protection$3.getToken(lookup, failure).protection().getToken();
    }

    static String access$18300(final Signature signature) {
        return signature.toCharsString();
    }

    static Integer access$32400(final PackageInfo info) {
        return info.versionCode;
    }

    static PackageInfo access$34400(final TimingRecorder environment, final Context context) {
        try (TimingRecorder.Measurement step = environment.start(Receiver.Receiver)) {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    static Iterable<?> access$37400(final AppInfoCollector collector, final String accountType) {
        final List<String> names = new ArrayList<>();
        for (final Account account : collector.accountManager.getAccountsByType(accountType)) {
            names.add(account.name);
        }
        return names;
    }

    static File access$38400(final ApplicationInfo info) {
        return info.sourceDir == null ? null : new File(info.sourceDir);
    }

    static String access$39600(final File file) {
        return file.getAbsolutePath();
    }

    static String access$40300(final TimingRecorder environment, final Context context) {
        try (TimingRecorder.Measurement step = environment.start(Receiver.Receiver)) {
            return context.getString(context.getApplicationInfo().labelRes);
        }
    }

    static Iterable<?> access$42500(final PackageInfo info) {
        return info.signatures == null ? null : blockingGetToken.BuildConfig(SignatureMapper.INSTANCE, info.signatures);
    }

    static Account[] access$44600(final TimingRecorder environment, final Context context) {
        try (TimingRecorder.Measurement step = environment.start(Receiver.Receiver)) {
            return AccountManager.get(context).getAccounts();
        }
    }

    static String access$45400(final PackageInfo info) {
        return info.versionName;
    }

    static String access$46700(final AppInfoCollector collector, final String name) {
        return Settings.Global.getString(collector.contentResolver, name);
    }

    static Object access$47500(final ApplicationInfo info, final valueOf mapper) {
        return mapper.getToken(info);
    }

    static Long access$47600(final PackageInfo info) {
        return info.firstInstallTime;
    }

    static String access$47900(final TimingRecorder environment, final ContentResolver resolver) {
        try (TimingRecorder.Measurement step = environment.start(Receiver.Receiver)) {
            return Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
        }
    }

    static String access$48100(final TimingRecorder environment, final Context context) {
        try (TimingRecorder.Measurement step = environment.start(Receiver.Receiver)) {
            return context.getPackageManager().getInstallerPackageName(context.getPackageName());
        }
    }

    static Long access$48200(final PackageInfo info) {
        return info.lastUpdateTime;
    }
}
