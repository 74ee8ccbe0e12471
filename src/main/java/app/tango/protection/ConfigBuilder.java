package app.tango.protection;

import com.welrorel.protection.functional.Mapping;
import com.welrorel.protection.functional.Optional;

import java.util.Collections;

public final class ConfigBuilder {
    private static int primaryState = 1;
    private static int secondaryState;

    /**
     * Assembles a DataRecord from the config. The order of the put/add calls fixes the order of
     * values in the record, so reordering them changes the record's layout.
     */
    public static DataRecord build(com.welrorel.protection.model.BuildConfig config) {
        int state = secondaryState;
        int i = (state & 0x33) + (state | 0x33);
        primaryState = i % 128;
        int i1 = i % 2;
        Optional handler = config.lambda$protection$1.map(ElementMapper.INSTANCE);
        // The flag calls pair each config field with a distinct power of two (1 through 128), so
        // no two fields share a bit, and eight fields fill exactly one byte.
        DataRecord record = RecordBuilder.create()
                .put(Integer.valueOf(FlagsBuilder.create().set(1, config.protection)
                .set(128, config.BuildConfig).set(2, config.getToken)
                .set(4, config.internalFailureToken).set(8, config.blockingGetToken)
                .set(16, config.addErrorHandler).set(64, config.ErrorHandler)
                .set(32, config.Protection).build().value))
                .add(RecordBuilder.create()
                .put((Iterable) config.createDefaultErrorHandlerMap.map(HandlerTypesMapper.INSTANCE)
                .orElse(Collections.emptySet())).build()).add(config.handleToken.orNull())
                .put(Integer.valueOf(config.setSubclassErrorHandlingOn))
                .add(config.isSubclassErrorHandlingOn.orNull())
                .add(ArrayConverter.convert(config.lambda$createDefaultErrorHandlerMap$6))
                .put(config.lambda$handleToken$5.orNull())
                .add(config.Optional.orNull()).put(config.lambda$protection$3.orNull())
                .put(config.lambda$protection$0.orNull())
                .add(config.lambda$protection$2.orNull()).add(config.lambda$protection$4.toString())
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
     * Passes each element of the iterable through ModelConverterFunction.INSTANCE and returns the
     * resulting iterable.
     */
    private static Iterable transformErrorTypes(Iterable iterable) {
        int state = secondaryState;
        int i = ((state ^ 0x51 | state & 0x51) << 1) - (~state & 0x51 | state & ~0x51);
        primaryState = i % 128;
        int i1 = i % 2;
        Iterable transformed = Mapping.map(ModelConverterFunction.INSTANCE,
                iterable);
        int state1 = secondaryState;
        int i2 = (state1 & 0x58) + (state1 | 0x58) - 1;
        primaryState = i2 % 128;
        int i3 = i2 % 2;
        return transformed;
    }

    private static String tokenOf(com.welrorel.protection.model.access$100 model) {
        int i = primaryState;
        int i1 = i & ~0xd | ~i & 0xd;
        int i2 = -(-((i & 0xd) << 1));
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        secondaryState = i3 % 128;
        int i4 = i3 % 2 != 0 ? 36 : 19;
        // Returns the model's getToken field as stored, without any conversion.
        String token = model.getToken;
        if (i4 == 19) {
            return token;
        }
        throw null;
    }

    static String access$16900(com.welrorel.protection.model.access$100 model) {
        return tokenOf(model);
    }

    static Iterable access$18300(Iterable iterable) {
        return transformErrorTypes(iterable);
    }
}
