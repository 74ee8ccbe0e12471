package app.tango.protection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a DataRecord; each call appends one value in call order and returns this builder.
 */
final class RecordBuilder {
    /**
     * Kept in call order. build() copies this list, so later calls never change a record already
     * built.
     */
    private final List<Object> values = new ArrayList<>();
    private RecordElement element;

    static RecordBuilder create() {
        return new RecordBuilder();
    }

    /**
     * Appends a value; an Iterable is copied into a list, so the record keeps its elements rather
     * than a view of them.
     */
    RecordBuilder put(Object value) {
        if (value instanceof Iterable) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Iterable<?>) value) {
                list.add(item);
            }
            value = Collections.unmodifiableList(list);
        }
        values.add(value);
        return this;
    }

    // Appends text or a nested record as it is.
    RecordBuilder add(Object item) {
        values.add(item);
        return this;
    }

    /**
     * Only one element is kept: a later attach replaces an earlier one, and without any call it
     * stays null.
     */
    RecordBuilder attach(RecordElement element) {
        this.element = element;
        return this;
    }

    DataRecord build() {
        return new DataRecord(Collections.unmodifiableList(new ArrayList<>(values)), element);
    }
}
