package app.tango.protection;

import android.util.Base64;

import com.welrorel.protection.model.SubmissionKey;
import com.welrorel.protection.model.TextForm;

/**
 * The text form of a key: its bytes in Base64.
 */
final class KeyEncoding {
    static TextForm<SubmissionKey> toText(SubmissionKey key) {
        return new TextForm<>(Base64.encodeToString(key.bytes, Base64.NO_WRAP));
    }
}
