package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

/**
 * What a token request sends: the token held before, if any.
 */
public final class lambda$protection$2 {
    public final Optional<values> Protection;

    public lambda$protection$2(Optional<values> Protection) {
        this.Protection = Protection;
    }
}
