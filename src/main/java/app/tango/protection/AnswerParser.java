package app.tango.protection;

import com.welrorel.protection.model.Token;

// Parses the answer to the submission; a malformed answer is a failure that is not a network one.
final class AnswerParser implements com.welrorel.protection.functional.ThrowingFunction<Payload,
        Token, com.welrorel.protection.model.ProtectionException> {
    public static final AnswerParser INSTANCE = new AnswerParser();

    @Override
    public Token apply(Payload answer)
            throws com.welrorel.protection.model.ProtectionException {
        try {
            return PayloadParser.parse(answer);
        } catch (PayloadFormatException e) {
            // Only PayloadFormatException is caught. The failure is wrapped with its cause and the
            // current wall-clock time in milliseconds.
            throw new com.welrorel.protection.model.isSubclassErrorHandlingOn(e, System.currentTimeMillis());
        }
    }
}
