package app.tango.protection;

/**
 * The text of a JSON payload: what the builders produce and what the parsers read.
 */
public final class Payload {
    /**
     * Returned unchanged by toString, which PayloadBuilder.jsonValue and PayloadParser rely on.
     */
    public final String text;

    public Payload(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
