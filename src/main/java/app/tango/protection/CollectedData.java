package app.tango.protection;

import java.util.List;

// The result of one collection: the sensor readings, the file entries and the context's state.
final class CollectedData {
    private final List<SensorReading> events;
    final TokenEntries tokens;
    final PayloadStatus status;

    CollectedData(List<SensorReading> events, TokenEntries tokens, PayloadStatus status) {
        this.events = events;
        this.tokens = tokens;
        this.status = status;
    }

    List<SensorReading> getEvents() {
        return events;
    }
}
