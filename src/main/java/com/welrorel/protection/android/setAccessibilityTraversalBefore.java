package com.welrorel.protection.android;

import java.util.Random;

/**
 * The random source a Protection instance is built with.
 */
final class setAccessibilityTraversalBefore {

    final Random random;

    setAccessibilityTraversalBefore(final Random random) {
        this.random = random;
    }
}
