package app.tango.protection;

import java.util.function.Consumer;

final class setHorizontalScrollbarThumbDrawable implements Consumer {
    private final BatchSerializer position;
    private final ArrayBuilder saveEnabled;

    public setHorizontalScrollbarThumbDrawable(BatchSerializer position, ArrayBuilder saveEnabled) {
        this.position = position;
        this.saveEnabled = saveEnabled;
    }

    @Override
    public final void accept(Object obj) {
        BatchSerializer.access$18300(position, saveEnabled, (SensorReading) obj);
    }
}
