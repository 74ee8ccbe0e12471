package app.tango.protection;

import org.json.JSONException;
import org.json.JSONObject;

import com.welrorel.protection.functional.Optional;

/**
 * Reads a token answer, the token, its lifetime in seconds and an optional message under the keys
 * ValuesEncoder writes, into its values.
 */
public final class PayloadParser {
    public static com.welrorel.protection.model.values parse(Payload payload) throws PayloadFormatException {
        try {
            JSONObject json = new JSONObject(payload.toString());
            String messageKey = ValuesEncoder.messageKey();
            Optional<com.welrorel.protection.model.createDefaultErrorHandlerMap> message = json.isNull(messageKey)
                    ? Optional.empty()
                    : Optional.of(
                            new com.welrorel.protection.model.createDefaultErrorHandlerMap(json.getString(messageKey)));
            return new com.welrorel.protection.model.values(json.getString(ValuesEncoder.tokenKey()), json.getInt(ValuesEncoder.ttlKey()), message);
        } catch (JSONException e) {
            throw new PayloadFormatException(e);
        }
    }
}
