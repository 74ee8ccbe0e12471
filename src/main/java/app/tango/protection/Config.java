package app.tango.protection;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * The precomputed-token source: a sensor collection, started when the source is made, whose data
 * the token request carries as its Encoder and Decoder.
 */
public final class Config {
    private final DataCollector collector;

    public Config(SensorDataCollector collector) {
        this.collector = collector;
        collector.start();
    }

    // Null while there is no collected data, so that the request leaves the encoder out.
    Encoder encoder() {
        CollectedData data = collected();
        return data == null ? null : new Encoder(data);
    }

    // Null while there is no collected data, so that the request leaves the decoder out.
    Decoder decoder() {
        CollectedData data = collected();
        return data == null ? null : new Decoder(data);
    }

    // Waits for the scheduled collection; null when none is scheduled or it failed.
    private CollectedData collected() {
        Future<CollectedData> result = collector.getResult().orNull();
        if (result == null) {
            return null;
        }
        try {
            return result.get();
        } catch (ExecutionException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
