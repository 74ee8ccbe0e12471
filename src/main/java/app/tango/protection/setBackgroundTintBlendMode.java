package app.tango.protection;

// State of setAnimationMatrix's string decoder.
final class setBackgroundTintBlendMode {
    int d;
}
