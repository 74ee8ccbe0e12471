package app.tango.protection;

import android.content.SharedPreferences;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.values;

/**
 * Keeps the last token in SharedPreferences under one key: BuildConfig saves it, protection
 * reads it back (empty when nothing is stored or the stored text does not parse).
 */
public final class TokenStore implements Receiver<values>, Supplier<Optional<values>> {

    private final SharedPreferences preferences;
    private final Function<values, String> serializer;
    private final Function<String, Optional<values>> parser;
    private final String key;

    TokenStore(final SharedPreferences preferences, final Function<values, String> serializer,
            final Function<String, Optional<values>> parser, final String key) {
        this.preferences = preferences;
        this.serializer = serializer;
        this.parser = parser;
        this.key = key;
    }

    @Override
    public void receive(final values token) {
        preferences.edit().putString(key, serializer.apply(token)).apply();
    }

    @Override
    public Optional<values> get() {
        final String text = preferences.getString(key, null);
        return text == null ? Optional.empty() : parser.apply(text);
    }
}
