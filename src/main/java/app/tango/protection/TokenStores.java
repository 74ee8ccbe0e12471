package app.tango.protection;

import android.content.SharedPreferences;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.model.values;

public final class TokenStores {

    public static TokenStore create(final SharedPreferences preferences, final Function<values, String> serializer,
            final Function<String, Optional<values>> parser, final String key) {
        return new TokenStore(preferences, serializer, parser, key);
    }
}
