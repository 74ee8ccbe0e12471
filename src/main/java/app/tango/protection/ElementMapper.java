package app.tango.protection;

import com.welrorel.protection.functional.Function;

/**
 * Stateless adapter that wraps a value as a RecordElement.
 */
final class ElementMapper implements Function {
    public static final ElementMapper INSTANCE = new ElementMapper();

    public ElementMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return new RecordElement(obj);
    }
}
