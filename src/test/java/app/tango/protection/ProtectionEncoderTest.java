package app.tango.protection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.model.AccountGroup;
import com.welrorel.protection.model.AppFacts;
import com.welrorel.protection.model.DeviceSettings;
import com.welrorel.protection.model.TextRecord;
import com.welrorel.protection.model.ChallengeId;
import com.welrorel.protection.model.PayloadSettings;
import com.welrorel.protection.model.Seed;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import org.junit.Test;

public class ProtectionEncoderTest {
    static final String TOKEN = "challenge-token";

    /**
     * Callers vary only the first flag and the last value; every other setting is fixed.
     */
    static DeviceSettings config(boolean flag, Object last) {
        return new DeviceSettings(flag, true, false, true, false, true, false, true, 7,
                Optional.of(Set.of(new ChallengeId("id"))), Optional.of("tok"),
                Optional.empty(), Optional.of(12L), Optional.empty(),
                Optional.of(3L), Optional.of(4), Optional.of("lv"),
                Optional.of("el"), new TextRecord[] {new TextRecord("a", "b", "c", 42)}, last);
    }

    static byte[] encode(String name, DeviceSettings config) {
        AppFacts handler = new AppFacts(name, Optional.of(Arrays.asList("x", "yz")), "f",
                Optional.empty(), Collections.singletonMap("k",
                new AccountGroup(Arrays.asList("p"), Arrays.asList("q", "r"))),
                3, 5, true, false, true);
        // Each call encodes against the same seed, so outputs differ only by the settings.
        return ProtectionEncoder.getInstance().apply(new Seed(TOKEN),
                new PayloadSettings(handler, config));
    }

    @Test
    public void partsAreXorFoldedToTheLongestPart() {
        // Parts shorter than the token are folded in, so the result is as long as the 15-character
        // token.
        assertEquals(TOKEN.length(), encode("A", config(false, "v1")).length);
        // A 40-character last part is longer than the token, so the result grows to 40 bytes.
        assertEquals(40, encode("A", config(false, String.format("%40s", "v1"))).length);
    }

    @Test
    public void aPlainPartChangesOnlyItsOwnBitsAndAFlagChangesTheChecksum() {
        byte[] a = encode("A", config(false, "v1"));
        byte[] b = encode("B", config(false, "v1"));
        for (int i = 0; i < a.length; i++) {
            // Only the one-letter name differs and it repeats over the whole output, so every byte
            // differs by 'A' ^ 'B', which is 3.
            assertEquals('A' ^ 'B', a[i] ^ b[i]);
        }
        // A flag is not a plain part; it changes a checksum, so the output changes.
        assertFalse(Arrays.equals(a, encode("A", config(true, "v1"))));
    }
}
