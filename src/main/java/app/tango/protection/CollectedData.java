package app.tango.protection;

import java.util.List;

// The result of one collection: the sensor readings, the file entries and the context's data.
final class CollectedData {
    private final List<SensorReading> events;
    final TokenEntries tokens;
    final int orientation;

    CollectedData(List<SensorReading> events, TokenEntries tokens, int orientation) {
        this.events = events;
        this.tokens = tokens;
        this.orientation = orientation;
    }

    List<SensorReading> getEvents() {
        return events;
    }
}
