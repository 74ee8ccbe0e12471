package app.tango.protection;

import org.json.JSONException;
import org.json.JSONObject;

import com.welrorel.protection.model.Challenge;

/**
 * Reads the challenge, {"seed": text, "id": text}: the seed the payload is built from and the id the
 * submission sends back.
 */
final class ChallengeParser implements com.welrorel.protection.functional.ThrowingFunction<Payload,
        Challenge, PayloadFormatException> {
    public static final ChallengeParser INSTANCE = new ChallengeParser();

    @Override
    public Challenge apply(Payload challenge) throws PayloadFormatException {
        try {
            // Text that is not a JSON object, or a missing seed or id, throws JSONException. Keys
            // other than seed and id are ignored.
            JSONObject json = new JSONObject(challenge.toString());
            return new Challenge(
                    new com.welrorel.protection.model.Seed(json.getString("seed")),
                    new com.welrorel.protection.model.ChallengeId(json.getString("id")));
        } catch (JSONException e) {
            throw new PayloadFormatException(e);
        }
    }
}
