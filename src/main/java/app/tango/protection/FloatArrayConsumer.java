package app.tango.protection;

import java.util.function.Consumer;

final class FloatArrayConsumer implements Consumer {
    private final ArrayBuilder target;

    public FloatArrayConsumer(ArrayBuilder target) {
        this.target = target;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        BatchSerializer.appendValuesTo(target, (float[]) obj);
    }
}
