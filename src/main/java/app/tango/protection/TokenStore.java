package app.tango.protection;

import android.content.SharedPreferences;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.Token;

/**
 * Keeps the last token in SharedPreferences under one key: receive saves it, get
 * reads it back (empty when nothing is stored or the stored text does not parse).
 */
public final class TokenStore implements Receiver<Token>, Supplier<Optional<Token>> {

    private final SharedPreferences preferences;
    private final Function<Token, String> serializer;
    private final Function<String, Optional<Token>> parser;
    private final String key;

    /**
     * receive and get share this key. Another store using the same key overwrites it.
     */
    TokenStore(final SharedPreferences preferences, final Function<Token, String> serializer,
            final Function<String, Optional<Token>> parser, final String key) {
        this.preferences = preferences;
        this.serializer = serializer;
        this.parser = parser;
        this.key = key;
    }

    @Override
    public void receive(final Token token) {
        // apply() writes to disk in the background. A get right after already sees the new text,
        // since SharedPreferences updates its in-memory copy at once. A null serializer result
        // removes the key, and get then returns empty.
        preferences.edit().putString(key, serializer.apply(token)).apply();
    }

    @Override
    public Optional<Token> get() {
        final String text = preferences.getString(key, null);
        return text == null ? Optional.empty() : parser.apply(text);
    }
}
