package app.tango.protection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.welrorel.protection.model.getToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParsersTest {
    @Test
    public void challengeParserReadsSeedAndId() throws Exception {
        getToken challenge = ChallengeParser.INSTANCE.apply(new Payload("{\"seed\":\"s3\",\"id\":\"c-9\"}"));
        assertEquals("s3", challenge.protection.getToken);
        assertEquals("c-9", challenge.Protection.getToken);

        try {
            ChallengeParser.INSTANCE.apply(new Payload("{\"seed\":\"s3\"}"));
            fail();
        } catch (PayloadFormatException expected) {
        }
    }
}
