package com.welrorel.protection.model;

import com.welrorel.protection.functional.removeErrorHandler;

/**
 * What a token request sends: the token held before, if any.
 */
public final class lambda$protection$2 {
    public final removeErrorHandler<values> Protection;

    public lambda$protection$2(removeErrorHandler<values> Protection) {
        this.Protection = Protection;
    }
}
