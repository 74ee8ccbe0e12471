package app.tango.protection;

import java.util.Arrays;

import com.welrorel.protection.functional.BiFunction;
import com.welrorel.protection.model.lambda$handleToken$5;

/**
 * Makes the submission key: the payload bytes followed by the recorded step timings as JSON text.
 */
public final class EnvironmentProbe
        implements BiFunction<lambda$handleToken$5, byte[], com.welrorel.protection.model.Protection> {

    private final TimingRecorder recorder;

    public EnvironmentProbe(final TimingRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public com.welrorel.protection.model.Protection apply(final lambda$handleToken$5 settings, final byte[] payload) {
        final byte[] timings = TimingPayloads.build(recorder).toString().getBytes(TextEncoding.CHARSET);
        final byte[] key = Arrays.copyOf(payload, payload.length + timings.length);
        System.arraycopy(timings, 0, key, payload.length, timings.length);
        return new com.welrorel.protection.model.Protection(key);
    }
}
