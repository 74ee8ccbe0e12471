package app.tango.protection;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloatArrayConsumerTest {
    // JSON has no NaN or infinity: the array builder refuses them and the batch skips that sample.
    @Test
    public void samplesGoIntoArrayWithoutNonFiniteValues() {
        ArrayBuilder samples = ArrayBuilder.create();
        // NaN and positive infinity are dropped, and the finite samples keep their order.
        new FloatArrayConsumer(samples).accept(new float[] {1.5f, Float.NaN, -2f, Float.POSITIVE_INFINITY, 0.25f});
        // -2f prints as -2 in the JSON text.
        assertEquals("[1.5,-2,0.25]", samples.build().toString());
    }
}
