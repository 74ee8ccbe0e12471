package com.welrorel.protection.android;

import com.welrorel.protection.functional.Result;
import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.model.isSubclassErrorHandlingOn;

/**
 * The string out of a token result, or its failure thrown.
 */
final class TokenResults {

    /**
     * A success returns its value, which may be null. A NetworkFailureException is rethrown as the
     * same object, without wrapping.
     */
    static String unwrap(final Result<String, ProtectionException> result)
            throws NetworkFailureException, isSubclassErrorHandlingOn {
        try {
            return result.get();
        } catch (NetworkFailureException e) {
            throw e;
        } catch (ProtectionException e) {
            // The model has two kinds of failure; this is the other one.
            throw (isSubclassErrorHandlingOn) e;
        }
    }
}
