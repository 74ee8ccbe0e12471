package com.welrorel.protection.model;

/**
 * The challenge of the first server answer: the seed of the payload and the id sent back.
 */
public final class Challenge {
    public final Seed seed;
    public final ChallengeId id;

    /**
     * Both parts are stored as given, with no null checks.
     */
    public Challenge(Seed seed, ChallengeId id) {
        this.seed = seed;
        this.id = id;
    }
}
