package app.tango.protection;

/**
 * Stateless adapter that wraps a value as a RecordElement.
 */
final class ElementMapper implements com.welrorel.protection.functional.valueOf {
    public static final ElementMapper INSTANCE = new ElementMapper();

    public ElementMapper() {
    }

    @Override
    public final Object getToken(Object obj) {
        return new RecordElement(obj);
    }
}
