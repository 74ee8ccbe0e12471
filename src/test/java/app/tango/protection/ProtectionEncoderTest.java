package app.tango.protection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.model.BuildConfig;
import com.welrorel.protection.model.access$100;
import com.welrorel.protection.model.addErrorHandler;
import com.welrorel.protection.model.lambda$handleToken$5;
import com.welrorel.protection.model.lambda$protection$4;
import com.welrorel.protection.model.valueOf;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import org.junit.Test;

public class ProtectionEncoderTest {
    static final String TOKEN = "challenge-token";

    static BuildConfig config(boolean flag, Object last) {
        return new BuildConfig(flag, true, false, true, false, true, false, true, 7,
                Optional.of(Set.of(new access$100("id"))), Optional.of("tok"),
                Optional.empty(), Optional.of(12L), Optional.empty(),
                Optional.of(3L), Optional.of(4), Optional.of("lv"),
                Optional.of("el"), new valueOf[] {new valueOf("a", "b", "c", 42)}, last);
    }

    static byte[] encode(String name, BuildConfig config) {
        addErrorHandler handler = new addErrorHandler(name, Optional.of(Arrays.asList("x", "yz")), "f",
                Optional.empty(), Collections.singletonMap("k",
                new com.welrorel.protection.model.removeErrorHandler(Arrays.asList("p"), Arrays.asList("q", "r"))),
                3, 5, true, false, true);
        return ProtectionEncoder.getInstance().apply(new lambda$protection$4(TOKEN),
                new lambda$handleToken$5(handler, config));
    }

    @Test
    public void partsAreXorFoldedToTheLongestPart() {
        assertEquals(TOKEN.length(), encode("A", config(false, "v1")).length);
        assertEquals(40, encode("A", config(false, String.format("%40s", "v1"))).length);
    }

    @Test
    public void aPlainPartChangesOnlyItsOwnBitsAndAFlagChangesTheChecksum() {
        byte[] a = encode("A", config(false, "v1"));
        byte[] b = encode("B", config(false, "v1"));
        for (int i = 0; i < a.length; i++) {
            assertEquals('A' ^ 'B', a[i] ^ b[i]);
        }
        assertFalse(Arrays.equals(a, encode("A", config(true, "v1"))));
    }
}
