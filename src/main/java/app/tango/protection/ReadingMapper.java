package app.tango.protection;

import java.util.function.Function;

/**
 * Used by readings() to turn each recorder into its reading, one for one.
 */
final class ReadingMapper implements Function<SensorRecorder, SensorReading> {
    static final ReadingMapper INSTANCE = new ReadingMapper();

    @Override
    public SensorReading apply(SensorRecorder recorder) {
        return recorder.toReading();
    }
}
