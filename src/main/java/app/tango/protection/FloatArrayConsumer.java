package app.tango.protection;

import java.util.function.Consumer;

final class FloatArrayConsumer implements Consumer {
    private final FloatArrayReceiver target;

    public FloatArrayConsumer(FloatArrayReceiver target) {
        this.target = target;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        FloatArrayHandlers.access$16900(target, (float[]) obj);
    }
}
