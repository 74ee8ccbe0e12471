package app.tango.protection;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import com.welrorel.protection.model.TextRecord;
import java.util.Collections;
import org.junit.Test;

public class ConfigBuilderTest {

    @Test
    public void buildsTheRecordInCallOrder() {
        DataRecord record = ConfigBuilder.build(ProtectionEncoderTest.config(false, "v1"));
        // developmentSettingsEnabled 128, autoTimeZone 4, dataRoaming 16, safeMode 32.
        assertEquals(180, record.values.get(0));
        assertEquals(Collections.singletonList(Arrays.asList("id")), ((DataRecord) record.values.get(1)).values);
        // Empty optionals stay in place as null, so later positions do not shift.
        assertEquals(Arrays.asList("tok", 7, null), record.values.subList(2, 5));
        DataRecord records = (DataRecord) record.values.get(5);
        assertEquals(42, ((TextRecord) records.values.get(0)).number);
        // Position 7 is null for the empty optional between 12 and 3.
        assertEquals(Arrays.asList(12L, null, 3L, 4, "lv", "v1"), record.values.subList(6, 12));
        // The element comes from the Optional.of("el") passed in config.
        assertEquals("el", record.element.value);
    }
}
