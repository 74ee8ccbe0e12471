package app.tango.protection;

// State of the keyed hidden-string decoders in this package.
final class CipherState {
    /**
     * All four fields start at zero, the char ones as '\0', until a decoder writes them.
     */
    int index;
    int position;
    char current;
    char value;
}
