package app.tango.protection;

import android.os.HandlerThread;

import java.util.concurrent.Callable;

final class CollectionTask implements Callable<CollectedData> {
    private final SensorDataCollector collector;
    private final HandlerThread handlerThread;

    CollectionTask(SensorDataCollector collector, HandlerThread handlerThread) {
        this.collector = collector;
        this.handlerThread = handlerThread;
    }

    @Override
    public CollectedData call() {
        return SensorDataCollector.runCollection(collector, handlerThread);
    }
}
