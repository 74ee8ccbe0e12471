package app.tango.protection;

/**
 * The text form of an Encoder: its readings as BatchSerializer writes them.
 */
final class setOnCreateContextMenuListener {
    static Payload Protection(Encoder encoder) {
        return new BatchSerializer().serialize(encoder.data);
    }
}
