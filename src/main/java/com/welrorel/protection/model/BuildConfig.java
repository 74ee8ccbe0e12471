package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

/**
 * The device settings a payload is built with.
 */
public final class BuildConfig {
    public final boolean protection;
    public final boolean BuildConfig;
    public final boolean getToken;
    public final boolean internalFailureToken;
    public final boolean blockingGetToken;
    public final boolean addErrorHandler;
    public final boolean ErrorHandler;
    public final boolean Protection;
    public final int setSubclassErrorHandlingOn;
    public final Optional<?> createDefaultErrorHandlerMap;
    public final Optional<?> handleToken;
    public final Optional<?> isSubclassErrorHandlingOn;
    public final Optional<?> lambda$handleToken$5;
    public final Optional<?> Optional;
    public final Optional<?> lambda$protection$3;
    public final Optional<?> lambda$protection$0;
    public final Optional<?> lambda$protection$2;
    public final Optional<?> lambda$protection$1;
    public final valueOf[] lambda$createDefaultErrorHandlerMap$6;
    public final Object lambda$protection$4;

    public BuildConfig(boolean protection, boolean BuildConfig, boolean getToken, boolean internalFailureToken,
            boolean blockingGetToken, boolean addErrorHandler, boolean ErrorHandler, boolean Protection,
            int setSubclassErrorHandlingOn, Optional<?> createDefaultErrorHandlerMap,
            Optional<?> handleToken, Optional<?> isSubclassErrorHandlingOn,
            Optional<?> lambda$handleToken$5, Optional<?> Optional,
            Optional<?> lambda$protection$3, Optional<?> lambda$protection$0,
            Optional<?> lambda$protection$2, Optional<?> lambda$protection$1,
            valueOf[] lambda$createDefaultErrorHandlerMap$6, Object lambda$protection$4) {
        this.protection = protection;
        this.BuildConfig = BuildConfig;
        this.getToken = getToken;
        this.internalFailureToken = internalFailureToken;
        this.blockingGetToken = blockingGetToken;
        this.addErrorHandler = addErrorHandler;
        this.ErrorHandler = ErrorHandler;
        this.Protection = Protection;
        this.setSubclassErrorHandlingOn = setSubclassErrorHandlingOn;
        this.createDefaultErrorHandlerMap = createDefaultErrorHandlerMap;
        this.handleToken = handleToken;
        this.isSubclassErrorHandlingOn = isSubclassErrorHandlingOn;
        this.lambda$handleToken$5 = lambda$handleToken$5;
        this.Optional = Optional;
        this.lambda$protection$3 = lambda$protection$3;
        this.lambda$protection$0 = lambda$protection$0;
        this.lambda$protection$2 = lambda$protection$2;
        this.lambda$protection$1 = lambda$protection$1;
        this.lambda$createDefaultErrorHandlerMap$6 = lambda$createDefaultErrorHandlerMap$6;
        this.lambda$protection$4 = lambda$protection$4;
    }
}
