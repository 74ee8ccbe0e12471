package app.tango.protection;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import org.json.JSONObject;
import org.junit.Test;

import com.welrorel.protection.model.Step;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimingRecorderTest {
    // The recorder's clock is SystemClock.elapsedRealtime, which Robolectric moves only on sleep,
    // so the recorded span is exactly the time slept inside the measurement.
    @Test
    public void measurementShowsUpInTimingPayload() throws Exception {
        TimingRecorder recorder = TimingRecorder.create();
        // Sleeps outside the measurement, 7 before and 5 after, must not be counted.
        SystemClock.sleep(7);
        try (TimingRecorder.Measurement measurement = recorder.start(Step.Receiver)) {
            SystemClock.sleep(40);
        }
        SystemClock.sleep(5);

        JSONObject payload = new JSONObject(TimingPayloads.build(recorder).toString());
        // Only the measured step appears in the payload.
        assertEquals(1, payload.length());
        assertEquals(40L, payload.getLong(Step.Receiver.label));
    }
}
