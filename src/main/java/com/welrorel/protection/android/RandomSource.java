package com.welrorel.protection.android;

import java.util.Random;

/**
 * The random source a Protection instance is built with.
 */
final class RandomSource {

    final Random random;

    /**
     * The Random is stored as given, not copied, so whoever else holds it shares its state.
     */
    RandomSource(final Random random) {
        this.random = random;
    }
}
