package app.tango.protection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.model.Token;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TokenStoreTest {
    private final SharedPreferences preferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("tokens", Context.MODE_PRIVATE);
    // Plain text forms: "token:ttl"; a text without the colon does not parse.
    private final TokenStore store = TokenStores.create(preferences, token -> token.text + ":" + token.ttlSeconds,
            text -> text.contains(":")
                    ? Optional.of(new Token(text.split(":")[0], Integer.parseInt(text.split(":")[1]),
                            Optional.empty()))
                    : Optional.empty(),
            "token");

    @Test
    public void savesAndLoadsTheTokenUnderItsKey() {
        // A fresh preferences file holds no token.
        assertFalse(store.get().isPresent());
        store.receive(new Token("abc", 60, Optional.empty()));

        // The stored text is the encoder's output under the key given to create.
        assertEquals("abc:60", preferences.getString("token", null));
        final Token loaded = store.get().get();
        assertEquals("abc", loaded.text);
        assertEquals(60, loaded.ttlSeconds);
    }

    @Test
    public void storedTextThatDoesNotParseLoadsAsNothing() {
        // apply() updates the in-memory copy at once, so the store sees the text right away.
        preferences.edit().putString("token", "garbled").apply();
        // A text the decoder rejects reads as empty rather than failing.
        assertFalse(store.get().isPresent());
    }
}
