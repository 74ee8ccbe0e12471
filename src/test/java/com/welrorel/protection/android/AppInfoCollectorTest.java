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
import com.welrorel.protection.model.Receiver;
import com.welrorel.protection.model.access$100;
import com.welrorel.protection.model.getToken;
import com.welrorel.protection.model.handleToken;
import com.welrorel.protection.model.lambda$handleToken$5;
import com.welrorel.protection.model.lambda$protection$4;

import java.util.Collections;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInfoCollectorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TimingRecorder environment = TimingRecorder.create();
    private final access$100 challengeId = new access$100("challenge");

    private lambda$handleToken$5 collect() {
        final AppInfoCollector collector = AppInfoCollector.protection(context, context.getContentResolver(),
                context.getResources(), context.getPackageManager(), AccountManager.get(context), environment);
        return collector.apply(new handleToken(new blockingGetToken(context, Executors.newSingleThreadExecutor()).get(),
                Optional.empty(), new getToken(new lambda$protection$4("seed"), challengeId)));
    }

    @Test
    public void collectsTheFactsOfTheApplicationAndDevice() {
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.example.store");
        shadowOf(AccountManager.get(context)).addAuthenticator("com.example.account");
        shadowOf(AccountManager.get(context)).addAccount(new Account("ann", "com.example.account"));
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 1);

        final lambda$handleToken$5 facts = collect();

        assertEquals(context.getPackageName(), facts.ErrorHandler.addErrorHandler);
        assertEquals("com.example.store", facts.ErrorHandler.blockingGetToken.get());
        assertEquals(Collections.singletonList("ann"), facts.ErrorHandler.handleToken.get("com.example.account").ErrorHandler);
        assertEquals(context.getApplicationInfo().targetSdkVersion, facts.ErrorHandler.BuildConfig);
        assertTrue(facts.BuildConfig.protection);
        assertEquals(Collections.singletonList(challengeId), facts.BuildConfig.createDefaultErrorHandlerMap.get());
        assertEquals(1, facts.BuildConfig.lambda$protection$0.get());
        assertEquals(Build.MODEL, facts.BuildConfig.lambda$createDefaultErrorHandlerMap$6[0].protection);
        assertTrue(environment.getTimings().containsKey(Receiver.Receiver));
    }

    @Test
    public void leavesOutWhatIsUnsetOrFailsToLoad() {
        final lambda$handleToken$5 facts = collect();

        // No installer recorded, a setting never written, no TLS, and no label resource to load.
        assertFalse(facts.ErrorHandler.blockingGetToken.isPresent());
        assertFalse(facts.BuildConfig.protection);
        assertFalse(facts.BuildConfig.ErrorHandler);
        assertFalse(facts.BuildConfig.isSubclassErrorHandlingOn.isPresent());
        assertFalse(facts.BuildConfig.lambda$protection$2.isPresent());
    }

    @Test
    public void passesAnErrorFromTheDeviceFactsOnAsItIs() {
        final UnsatisfiedLinkError error = new UnsatisfiedLinkError();
        final Context failing = new ContextWrapper(context) {
            @Override
            public Resources getResources() {
                throw error;
            }
        };
        try {
            new blockingGetToken(failing, Executors.newSingleThreadExecutor()).get();
            fail();
        } catch (UnsatisfiedLinkError e) {
            assertSame(error, e);
        }
    }
}
