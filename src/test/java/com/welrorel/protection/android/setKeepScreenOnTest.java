package com.welrorel.protection.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.welrorel.protection.functional.lambda$createDefaultErrorHandlerMap$6;
import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.model.isSubclassErrorHandlingOn;

import java.io.IOException;

import org.junit.Test;

public class setKeepScreenOnTest {

    @Test
    public void givesTheTokenOrThrowsTheFailureAsItIs() throws Exception {
        assertEquals("token", setKeepScreenOn.BuildConfig(lambda$createDefaultErrorHandlerMap$6.ErrorHandler("token")));
        final ProtectionException[] failures = {
                new NetworkFailureException(new IOException(), 1L), new isSubclassErrorHandlingOn(new Exception(), 2L)};
        for (final ProtectionException failure : failures) {
            try {
                setKeepScreenOn.BuildConfig(lambda$createDefaultErrorHandlerMap$6.<String, ProtectionException>getToken(failure));
                fail();
            } catch (ProtectionException e) {
                assertSame(failure, e);
            }
        }
    }
}
