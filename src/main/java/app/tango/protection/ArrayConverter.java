package app.tango.protection;

/**
 * Turns an array into a nested DataRecord holding its elements in order.
 */
final class ArrayConverter {
    /**
     * Elements are added in array order; a null array throws NullPointerException.
     */
    static DataRecord convert(Object[] array) {
        RecordBuilder builder = RecordBuilder.create();
        for (Object item : array) {
            builder.add(item);
        }
        return builder.build();
    }
}
