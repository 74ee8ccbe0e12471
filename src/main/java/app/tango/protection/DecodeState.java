package app.tango.protection;

// State of the hidden-string decoders in this package.
final class DecodeState {
    int index;
    int position;
    int shift;
    int step;
    int key;
    char current;
    char previous;
    char value;
}
