package app.tango.protection;

import com.welrorel.protection.functional.Optional;

import java.util.concurrent.Future;

// Starts a collection and hands out its result once one has been scheduled.
interface DataCollector {
    void start();

    Optional<Future<CollectedData>> getResult();
}
