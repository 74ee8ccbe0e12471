package app.tango.protection;

import android.content.SharedPreferences;

import com.welrorel.protection.functional.removeErrorHandler;
import com.welrorel.protection.functional.valueOf;
import com.welrorel.protection.model.values;

public final class TokenStores {

    public static TokenStore create(final SharedPreferences preferences, final valueOf<values, String> serializer,
            final valueOf<String, removeErrorHandler<values>> parser, final String key) {
        return new TokenStore(preferences, serializer, parser, key);
    }
}
