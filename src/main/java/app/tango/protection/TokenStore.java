package app.tango.protection;

import android.content.SharedPreferences;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.isSubclassErrorHandlingOn;
import com.welrorel.protection.functional.removeErrorHandler;
import com.welrorel.protection.functional.valueOf;
import com.welrorel.protection.model.values;

/**
 * Keeps the last token in SharedPreferences under one key: BuildConfig saves it, protection
 * reads it back (empty when nothing is stored or the stored text does not parse).
 */
public final class TokenStore implements Receiver<values>, isSubclassErrorHandlingOn<removeErrorHandler<values>> {

    private final SharedPreferences preferences;
    private final valueOf<values, String> serializer;
    private final valueOf<String, removeErrorHandler<values>> parser;
    private final String key;

    TokenStore(final SharedPreferences preferences, final valueOf<values, String> serializer,
            final valueOf<String, removeErrorHandler<values>> parser, final String key) {
        this.preferences = preferences;
        this.serializer = serializer;
        this.parser = parser;
        this.key = key;
    }

    @Override
    public void BuildConfig(final values token) {
        preferences.edit().putString(key, serializer.getToken(token)).apply();
    }

    @Override
    public removeErrorHandler<values> protection() {
        final String text = preferences.getString(key, null);
        return text == null ? removeErrorHandler.ErrorHandler() : parser.getToken(text);
    }
}
