package app.tango.protection;

import org.json.JSONException;
import org.json.JSONObject;

import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.model.Token;
import com.welrorel.protection.model.TokenMessage;

/**
 * Reads a token answer, the token, its lifetime in seconds and an optional message under the keys
 * TokenEncoder writes, into a Token.
 */
public final class PayloadParser {
    public static Token parse(Payload payload) throws PayloadFormatException {
        try {
            JSONObject json = new JSONObject(payload.toString());
            String messageKey = TokenEncoder.messageKey();
            // isNull is true both for a missing key and for an explicit JSON null, so either gives
            // an empty message.
            Optional<TokenMessage> message = json.isNull(messageKey)
                    ? Optional.empty()
                    : Optional.of(
                            new TokenMessage(json.getString(messageKey)));
            // Token and lifetime are required: a missing key or an unreadable value throws
            // JSONException, reported as PayloadFormatException.
            return new Token(json.getString(TokenEncoder.tokenKey()), json.getInt(TokenEncoder.ttlKey()), message);
        } catch (JSONException e) {
            throw new PayloadFormatException(e);
        }
    }
}
