package app.tango.protection;

/**
 * The text form of a Decoder: a JSON object of its two entry lists and its context value.
 */
final class setOnKeyListener {
    private setOnKeyListener() {
    }

    static Payload getToken(Decoder decoder) {
        return PayloadBuilder.create()
                .put("tokens", ArrayBuilder.create().addAll(decoder.tokens.tokens).build())
                .put("entries", ArrayBuilder.create().addAll(decoder.tokens.entries).build())
                .put("orientation", decoder.orientation)
                .build();
    }
}
