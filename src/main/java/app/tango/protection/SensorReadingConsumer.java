package app.tango.protection;

import java.util.function.Consumer;

/**
 * Raw Consumer, so every element passed in must be a SensorReading or accept throws
 * ClassCastException.
 */
final class SensorReadingConsumer implements Consumer {
    private final BatchSerializer serializer;
    private final ArrayBuilder target;

    public SensorReadingConsumer(BatchSerializer serializer, ArrayBuilder target) {
        this.serializer = serializer;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        BatchSerializer.appendEventTo(serializer, target, (SensorReading) obj);
    }
}
