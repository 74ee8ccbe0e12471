package app.tango.protection;

// State of ProtectionBridge's text decoder.
final class TextDecodeState {
    /**
     * Defaults to 0, so a new instance starts at the beginning of the text.
     */
    int position;
}
