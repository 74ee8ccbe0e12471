package app.tango.protection;

import com.welrorel.protection.functional.Function;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

// Wraps data that is already collected in a completed future.
final class FutureMapper implements Function<CollectedData, Future<CollectedData>> {
    static final FutureMapper INSTANCE = new FutureMapper();

    @Override
    public Future<CollectedData> apply(CollectedData data) {
        return CompletableFuture.completedFuture(data);
    }
}
