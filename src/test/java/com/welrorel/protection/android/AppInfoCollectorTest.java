package com.welrorel.protection.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import app.tango.protection.TimingRecorder;

import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.model.Challenge;
import com.welrorel.protection.model.SettingsInput;
import com.welrorel.protection.model.Step;
import com.welrorel.protection.model.ChallengeId;
import com.welrorel.protection.model.PayloadSettings;
import com.welrorel.protection.model.Seed;

import java.util.Collections;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInfoCollectorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The recorder is shared so the test can check that the collector recorded a Receiver step.
     */
    private final TimingRecorder environment = TimingRecorder.create();
    private final ChallengeId challengeId = new ChallengeId("challenge");

    private PayloadSettings collect() {
        final AppInfoCollector collector = AppInfoCollector.create(context, context.getContentResolver(),
                context.getResources(), context.getPackageManager(), AccountManager.get(context), environment);
        // Empty TLS and a fixed challenge; the device facts come from the real supplier.
        return collector.apply(new SettingsInput(new DeviceInfoSupplier(context, Executors.newSingleThreadExecutor()).get(),
                Optional.empty(), new Challenge(new Seed("seed"), challengeId)));
    }

    @Test
    public void collectsTheFactsOfTheApplicationAndDevice() {
        // Installer, account and ADB setting are set through Robolectric before collect reads
        // them.
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.example.store");
        shadowOf(AccountManager.get(context)).addAuthenticator("com.example.account");
        shadowOf(AccountManager.get(context)).addAccount(new Account("ann", "com.example.account"));
        // ADB_ENABLED set to 1 must show as adbEnabled true.
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 1);

        final PayloadSettings facts = collect();

        assertEquals(context.getPackageName(), facts.app.packageName);
        assertEquals("com.example.store", facts.app.installerPackage.get());
        assertEquals(Collections.singletonList("ann"), facts.app.accountsByType.get("com.example.account").accountNames);
        assertEquals(context.getApplicationInfo().targetSdkVersion, facts.app.targetSdkVersion);
        assertTrue(facts.device.adbEnabled);
        // The challenge id from the input ends up in the device settings.
        assertEquals(Collections.singletonList(challengeId), facts.device.challengeIds.get());
        // One account was added, so the count is 1.
        assertEquals(1, facts.device.accountCount.get());
        assertEquals(Build.MODEL, facts.device.records[0].second);
        assertTrue(environment.getTimings().containsKey(Step.Receiver));
    }

    @Test
    public void leavesOutWhatIsUnsetOrFailsToLoad() {
        // Nothing is set up here, so every optional fact must come out empty or false.
        final PayloadSettings facts = collect();

        // No installer recorded, a setting never written, no TLS, and no label resource to load.
        assertFalse(facts.app.installerPackage.isPresent());
        assertFalse(facts.device.adbEnabled);
        assertFalse(facts.device.tlsPresent);
        assertFalse(facts.device.cipherSuite.isPresent());
        assertFalse(facts.device.appLabel.isPresent());
    }

    @Test
    public void passesAnErrorFromTheDeviceFactsOnAsItIs() {
        // An Error, not an Exception, checks that the supplier neither wraps nor swallows it.
        final UnsatisfiedLinkError error = new UnsatisfiedLinkError();
        final Context failing = new ContextWrapper(context) {
            @Override
            public Resources getResources() {
                // Every call to getResources fails with this exact error.
                throw error;
            }
        };
        try {
            new DeviceInfoSupplier(failing, Executors.newSingleThreadExecutor()).get();
            fail();
        } catch (UnsatisfiedLinkError e) {
            // It must be the same instance, so the error passed through unwrapped.
            assertSame(error, e);
        }
    }
}
