package app.tango.protection;

import java.util.List;

/**
 * The record ConfigBuilder assembles: its values in the order they were put or added (an absent
 * value is a null), and the element attached last, or null when there is none.
 */
public final class DataRecord {
    public final List<Object> values;
    public final RecordElement element;

    DataRecord(List<Object> values, RecordElement element) {
        this.values = values;
        this.element = element;
    }
}
