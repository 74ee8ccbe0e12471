package app.tango.protection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.welrorel.protection.model.Challenge;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParsersTest {
    @Test
    public void challengeParserReadsSeedAndId() throws Exception {
        // The JSON holds both seed and id, so parsing must succeed.
        Challenge challenge = ChallengeParser.INSTANCE.apply(new Payload("{\"seed\":\"s3\",\"id\":\"c-9\"}"));
        assertEquals("s3", challenge.seed.text);
        assertEquals("c-9", challenge.id.value);

        try {
            // Without an id, the parser must throw PayloadFormatException; any other outcome fails
            // the test.
            ChallengeParser.INSTANCE.apply(new Payload("{\"seed\":\"s3\"}"));
            fail();
        } catch (PayloadFormatException expected) {
        }
    }
}
