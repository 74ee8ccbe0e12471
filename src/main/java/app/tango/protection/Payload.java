package app.tango.protection;

/**
 * The text of a JSON payload: what the builders produce and what the parsers read.
 */
public final class Payload {
    public final String getToken;

    public Payload(String text) {
        this.getToken = text;
    }

    @Override
    public String toString() {
        return getToken;
    }
}
