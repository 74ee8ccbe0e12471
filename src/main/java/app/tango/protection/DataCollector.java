package app.tango.protection;

import java.util.concurrent.Future;

// Starts a collection and hands out its result once one has been scheduled.
interface DataCollector {
    void start();

    com.welrorel.protection.functional.removeErrorHandler<Future<CollectedData>> getResult();
}
