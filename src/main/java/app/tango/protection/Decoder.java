package app.tango.protection;

/**
 * The file entries and the context value of a precomputed-token collection.
 */
final class Decoder {
    final TokenEntries tokens;
    final int orientation;

    Decoder(CollectedData data) {
        this.tokens = data.tokens;
        this.orientation = data.orientation;
    }
}
