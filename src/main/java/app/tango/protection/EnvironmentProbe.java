package app.tango.protection;

import java.util.Arrays;

import com.welrorel.protection.functional.BiFunction;
import com.welrorel.protection.model.SubmissionKey;
import com.welrorel.protection.model.PayloadSettings;

/**
 * Makes the submission key: the payload bytes followed by the recorded step timings as JSON text.
 */
public final class EnvironmentProbe
        implements BiFunction<PayloadSettings, byte[], SubmissionKey> {

    private final TimingRecorder recorder;

    public EnvironmentProbe(final TimingRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public SubmissionKey apply(final PayloadSettings settings, final byte[] payload) {
        final byte[] timings = TimingPayloads.build(recorder).toString().getBytes(TextEncoding.CHARSET);
        final byte[] key = Arrays.copyOf(payload, payload.length + timings.length);
        System.arraycopy(timings, 0, key, payload.length, timings.length);
        return new SubmissionKey(key);
    }
}
