package app.tango.protection;

/**
 * The file entries and the context state of a precomputed-token collection, as PayloadFunction writes them.
 */
final class Decoder implements PayloadSource {
    private final CollectedData data;

    Decoder(CollectedData data) {
        this.data = data;
    }

    @Override
    public PayloadStatus status() {
        return data.status;
    }

    @Override
    public PayloadIdentity identity() {
        return data.tokens;
    }
}
