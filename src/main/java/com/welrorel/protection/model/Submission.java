package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

/**
 * A submission: the challenge id, the key, the salt, and the optional encoder and decoder.
 */
public final class Submission {
    public final ChallengeId challengeId;
    public final SubmissionKey key;
    public final Optional<Salt> salt;
    /**
     * Encoder and decoder are untyped, so any value passes and readers must cast what they take
     * out.
     */
    public final Optional<?> encoder;
    public final Optional<?> decoder;

    /**
     * All parts are kept as given; an empty optional means that part is absent.
     */
    public Submission(ChallengeId challengeId, SubmissionKey key,
            Optional<Salt> salt, Optional<?> encoder,
            Optional<?> decoder) {
        this.challengeId = challengeId;
        this.key = key;
        this.salt = salt;
        this.encoder = encoder;
        this.decoder = decoder;
    }
}
