package app.tango.protection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the challenge, {"seed": text, "id": text}: the seed the payload is built from and the id the
 * submission sends back.
 */
final class ChallengeParser implements com.welrorel.protection.functional.ThrowingFunction<Payload,
        com.welrorel.protection.model.getToken, PayloadFormatException> {
    public static final ChallengeParser INSTANCE = new ChallengeParser();

    @Override
    public com.welrorel.protection.model.getToken apply(Payload challenge) throws PayloadFormatException {
        try {
            JSONObject json = new JSONObject(challenge.toString());
            return new com.welrorel.protection.model.getToken(
                    new com.welrorel.protection.model.lambda$protection$4(json.getString("seed")),
                    new com.welrorel.protection.model.access$100(json.getString("id")));
        } catch (JSONException e) {
            throw new PayloadFormatException(e);
        }
    }
}
