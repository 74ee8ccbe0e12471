package app.tango.protection;

import java.util.ArrayList;
import java.util.List;

// The values TokenProviderImpl reads from its file, sorted into its two kinds; they identify the device.
final class TokenEntries implements PayloadIdentity {
    /**
     * Values of kinds 0 and 1 go here and kinds 2 and 3 go to entries. Both lists keep file order,
     * duplicates and empty values.
     */
    final List<String> tokens = new ArrayList<>();
    final List<String> entries = new ArrayList<>();

    void addToken(String value) {
        tokens.add(value);
    }

    void addEntry(String value) {
        entries.add(value);
    }

    @Override
    public Object primaryValue() {
        // Each call builds its value from the lists as they stand when it is called.
        return ArrayBuilder.create().addAll(tokens).build();
    }

    @Override
    public Object secondaryValue() {
        return ArrayBuilder.create().addAll(entries).build();
    }
}
