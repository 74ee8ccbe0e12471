package app.tango.protection;

/**
 * The element attached to the end of a DataRecord.
 */
public final class RecordElement {
    /**
     * Set once at construction; public but final.
     */
    public final Object value;

    RecordElement(Object value) {
        this.value = value;
    }
}
