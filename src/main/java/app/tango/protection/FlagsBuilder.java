package app.tango.protection;

/**
 * Packs booleans into an int: set(bit, true) ORs the bit in, set(bit, false) leaves it clear.
 */
final class FlagsBuilder {
    private int value;

    static FlagsBuilder create() {
        return new FlagsBuilder();
    }

    FlagsBuilder set(int bit, boolean on) {
        if (on) {
            value |= bit;
        }
        return this;
    }

    Flags build() {
        return new Flags(value);
    }

    static final class Flags {
        final int value;

        Flags(int value) {
            this.value = value;
        }
    }
}
