package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

import java.util.Map;

/**
 * The application facts a payload is built with.
 */
public final class addErrorHandler {
    public final String addErrorHandler;
    public final Optional<?> createDefaultErrorHandlerMap;
    public final String internalFailureToken;
    public final Optional<?> blockingGetToken;
    public final Map<String, removeErrorHandler> handleToken;
    public final int Protection;
    public final int BuildConfig;
    public final boolean ErrorHandler;
    public final boolean protection;
    public final boolean getToken;

    public addErrorHandler(String addErrorHandler,
            Optional<?> createDefaultErrorHandlerMap,
            String internalFailureToken, Optional<?> blockingGetToken,
            Map<String, removeErrorHandler> handleToken, int Protection, int BuildConfig, boolean ErrorHandler,
            boolean protection, boolean getToken) {
        this.addErrorHandler = addErrorHandler;
        this.createDefaultErrorHandlerMap = createDefaultErrorHandlerMap;
        this.internalFailureToken = internalFailureToken;
        this.blockingGetToken = blockingGetToken;
        this.handleToken = handleToken;
        this.Protection = Protection;
        this.BuildConfig = BuildConfig;
        this.ErrorHandler = ErrorHandler;
        this.protection = protection;
        this.getToken = getToken;
    }
}
