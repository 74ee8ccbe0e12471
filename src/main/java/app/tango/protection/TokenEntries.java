package app.tango.protection;

import java.util.ArrayList;
import java.util.List;

// The values TokenProviderImpl reads from its file, sorted into its two kinds.
final class TokenEntries {
    final List<String> tokens = new ArrayList<>();
    final List<String> entries = new ArrayList<>();

    void addToken(String value) {
        tokens.add(value);
    }

    void addEntry(String value) {
        entries.add(value);
    }
}
