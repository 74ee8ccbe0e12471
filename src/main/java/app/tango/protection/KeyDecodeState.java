package app.tango.protection;

// State of ProtectionBridge's key decoder.
final class KeyDecodeState {
    int index;
}
