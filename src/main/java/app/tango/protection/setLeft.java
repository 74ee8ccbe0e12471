package app.tango.protection;

import android.util.Base64;

import com.welrorel.protection.model.Protection;
import com.welrorel.protection.model.blockingGetToken;

/**
 * The text form of a key: its bytes in Base64.
 */
final class setLeft {
    static blockingGetToken<Protection> BuildConfig(Protection key) {
        return new blockingGetToken<>(Base64.encodeToString(key.getToken, Base64.NO_WRAP));
    }
}
