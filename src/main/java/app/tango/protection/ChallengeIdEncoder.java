package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Stateless adapter used through the shared INSTANCE. It casts its argument, so any other type
 * throws ClassCastException.
 */
final class ChallengeIdEncoder implements Function {
    public static final ChallengeIdEncoder INSTANCE = new ChallengeIdEncoder();

    public ChallengeIdEncoder() {
    }

    @Override
    public final Object apply(Object obj) {
        return ProtectionEncoder.challengeIdBytes((com.welrorel.protection.model.ChallengeId) obj);
    }
}
