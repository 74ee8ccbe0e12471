package app.tango.protection;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

// Wraps data that is already collected in a completed future.
final class FutureMapper implements com.welrorel.protection.functional.valueOf<CollectedData, Future<CollectedData>> {
    static final FutureMapper INSTANCE = new FutureMapper();

    @Override
    public Future<CollectedData> getToken(CollectedData data) {
        return CompletableFuture.completedFuture(data);
    }
}
