package app.tango.protection;

import android.content.SharedPreferences;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.model.Token;

public final class TokenStores {

    /**
     * The only public way to make a TokenStore, because its constructor is package-private.
     */
    public static TokenStore create(final SharedPreferences preferences, final Function<Token, String> serializer,
            final Function<String, Optional<Token>> parser, final String key) {
        return new TokenStore(preferences, serializer, parser, key);
    }
}
