package app.tango.protection;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.TextRecord;

/**
 * Raw Function; apply casts its argument to TextRecord, so any other type throws
 * ClassCastException.
 */
final class TextRecordEncoder implements Function {
    public static final TextRecordEncoder INSTANCE = new TextRecordEncoder();

    public TextRecordEncoder() {
    }

    @Override // com.welrorel.protection.functional.Function
    public final Object apply(Object obj) {
        return ProtectionEncoder.recordBytes((TextRecord) obj);
    }
}
