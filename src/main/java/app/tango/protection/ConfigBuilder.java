package app.tango.protection;

import com.welrorel.protection.functional.Mapping;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.model.DeviceSettings;

import java.util.Collections;

public final class ConfigBuilder {
    private static int primaryState = 1;
    private static int secondaryState;

    /**
     * Assembles a DataRecord from the config. The order of the put/add calls fixes the order of
     * values in the record, so reordering them changes the record's layout.
     */
    public static DataRecord build(DeviceSettings config) {
        int state = secondaryState;
        int i = (state & 0x33) + (state | 0x33);
        primaryState = i % 128;
        int i1 = i % 2;
        Optional handler = config.languageTag.map(ElementMapper.INSTANCE);
        // The flag calls pair each config field with a distinct power of two (1 through 128), so
        // no two fields share a bit, and eight fields fill exactly one byte.
        DataRecord record = RecordBuilder.create()
                .put(Integer.valueOf(FlagsBuilder.create().set(1, config.adbEnabled)
                .set(128, config.developmentSettingsEnabled).set(2, config.autoTime)
                .set(4, config.autoTimeZone).set(8, config.airplaneModeOn)
                .set(16, config.dataRoaming).set(64, config.tlsPresent)
                .set(32, config.safeMode).build().value))
                .add(RecordBuilder.create()
                .put((Iterable) config.challengeIds.map(IdTextsMapper.INSTANCE)
                .orElse(Collections.emptySet())).build()).add(config.androidId.orNull())
                .put(Integer.valueOf(config.densityDpi))
                .add(config.cipherSuite.orNull())
                .add(ArrayConverter.convert(config.records))
                .put(config.firstInstallTime.orNull())
                .add(config.sourcePath.orNull()).put(config.lastUpdateTime.orNull())
                .put(config.accountCount.orNull())
                .add(config.appLabel.orNull()).add(config.configuration.toString())
                .attach((RecordElement) handler.orNull()).build();
        int state1 = secondaryState;
        int i2 = ((state1 | 0x66) << 1) - (state1 ^ 0x66) + 0 - 1;
        primaryState = i2 % 128;
        if ((i2 % 2 == 0 ? 31 : 78) != 78) {
            int i3 = 93 / 0;
            return record;
        }
        return record;
    }

    /**
     * Passes each element of the iterable through IdTextFunction.INSTANCE and returns the
     * resulting iterable.
     */
    private static Iterable idTexts(Iterable iterable) {
        int state = secondaryState;
        int i = ((state ^ 0x51 | state & 0x51) << 1) - (~state & 0x51 | state & ~0x51);
        primaryState = i % 128;
        int i1 = i % 2;
        Iterable transformed = Mapping.map(IdTextFunction.INSTANCE,
                iterable);
        int state1 = secondaryState;
        int i2 = (state1 & 0x58) + (state1 | 0x58) - 1;
        primaryState = i2 % 128;
        int i3 = i2 % 2;
        return transformed;
    }

    private static String textOf(com.welrorel.protection.model.ChallengeId model) {
        int i = primaryState;
        int i1 = i & ~0xd | ~i & 0xd;
        int i2 = -(-((i & 0xd) << 1));
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        secondaryState = i3 % 128;
        int i4 = i3 % 2 != 0 ? 36 : 19;
        // Returns the model's value field as stored, without any conversion.
        String token = model.value;
        if (i4 == 19) {
            return token;
        }
        throw null;
    }

    static String idText(com.welrorel.protection.model.ChallengeId model) {
        return textOf(model);
    }

    static Iterable idTextsOf(Iterable iterable) {
        return idTexts(iterable);
    }
}
