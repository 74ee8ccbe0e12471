package app.tango.protection;

/**
 * The sensor readings of a precomputed-token collection.
 */
final class Encoder {
    final CollectedData data;

    Encoder(CollectedData data) {
        this.data = data;
    }
}
