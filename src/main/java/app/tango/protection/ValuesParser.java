package app.tango.protection;

// Parses the answer to the submission; a malformed answer is a failure that is not a network one.
final class ValuesParser implements com.welrorel.protection.functional.ThrowingFunction<Payload,
        com.welrorel.protection.model.values, com.welrorel.protection.model.ProtectionException> {
    public static final ValuesParser INSTANCE = new ValuesParser();

    @Override
    public com.welrorel.protection.model.values apply(Payload answer)
            throws com.welrorel.protection.model.ProtectionException {
        try {
            return PayloadParser.parse(answer);
        } catch (PayloadFormatException e) {
            throw new com.welrorel.protection.model.isSubclassErrorHandlingOn(e, System.currentTimeMillis());
        }
    }
}
