package app.tango.protection;

/**
 * The text form of an Encoder: its readings as BatchSerializer writes them.
 */
final class EncoderPayloads {
    static Payload build(Encoder encoder) {
        return new BatchSerializer().serialize(encoder.data);
    }
}
