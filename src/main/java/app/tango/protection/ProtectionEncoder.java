/*
 * Builds one byte array from a seed text and a set of app and device facts, and exposes that as a
 * BiFunction through the shared instance from getInstance. encode turns each fact into bytes, uses
 * an empty array for any absent optional fact, and XOR-folds the sixteen parts with
 * ByteArrays.xor. The seed's own bytes are first mixed in place by scramble, using a key from
 * computeChecksum. computeChecksum zips values picked by the seed's bits with fourteen integer
 * fields and flags, then folds them with ChecksumReducer. Nearly every method also reads and
 * rewrites the two shared static counters tokenSeed and state, and several of them branch on their
 * parity.
 */
package app.tango.protection;

import com.welrorel.protection.functional.BiFunction;
import com.welrorel.protection.functional.Concat;
import com.welrorel.protection.functional.Fold;
import com.welrorel.protection.functional.IteratorConcat;
import com.welrorel.protection.functional.IteratorMapping;
import com.welrorel.protection.functional.Iterators;
import com.welrorel.protection.functional.Mapping;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.Pairing;
import com.welrorel.protection.functional.Zip;
import com.welrorel.protection.model.AccountGroup;
import com.welrorel.protection.model.AppFacts;
import com.welrorel.protection.model.DeviceSettings;
import com.welrorel.protection.model.TextRecord;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * apply casts its two arguments to Seed and PayloadSettings, so arguments of any other type fail
 * with ClassCastException before anything is encoded.
 */
public final class ProtectionEncoder implements BiFunction {

    /**
     * tokenSeed and state are static and are updated without any synchronization, so every caller
     * in every thread shares them. Each update takes a value modulo 128, which keeps them between
     * -127 and 127 because Java's remainder takes the sign of the dividend.
     */
    private static int tokenSeed = 1;
    /**
     * This is the single object that getInstance hands out; the class keeps no per-instance
     * fields.
     */
    private static final ProtectionEncoder INSTANCE = new ProtectionEncoder();
    /**
     * Each absent optional part gets this zero-length array, so that no slot of the parts array is
     * left null.
     */
    private static final byte[] EMPTY = new byte[0];
    private static int state;

    static {
        // The expression ~i + (i << 1) equals i - 1. Starting from tokenSeed = 1, i is 75 and i1
        // is 74, so state starts at 74.
        int i = tokenSeed + 75 - 1;
        int i1 = ~i + ((i & ~0) << 1);
        state = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // The term (i & 0x2f) + (i | 0x2f) is just i + 0x2f. From the initial state 74 this gives
        // 121, which becomes tokenSeed, and the odd value selects 16.
        int i = state;
        int i1 = i & 0x2f;
        int i2 = i1 + (i ^ 0x2f | i1);
        tokenSeed = i2 % 128;
        int i3 = i2 % 2 == 0 ? 45 : 16;
        // encode runs before the parity check on i3, so its result is computed on every call that
        // reaches this line.
        byte[] encoded = encode((com.welrorel.protection.model.Seed) obj,
                (com.welrorel.protection.model.PayloadSettings) obj2);
        if (i3 == 45) {
            try {
                int i4 = 7 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // ((a | b) << 1) - (a ^ b) equals a + b, so state becomes (tokenSeed + 0x6f) % 128. From
        // tokenSeed 121 that is 232 % 128 = 104, which is even, so encoded is returned.
        int seed = tokenSeed;
        int i4 = seed & 0x6f;
        int i5 = seed ^ 0x6f | i4;
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        state = i6 % 128;
        if ((i6 % 2 != 0 ? 42 : 96) == 96) {
            return encoded;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static BiFunction<com.welrorel.protection.model.Seed, com.welrorel.protection.model.PayloadSettings, byte[]> getInstance() {
        // Both counter steps are additions written with bit operations. tokenSeed becomes (state +
        // 0x53) % 128, and then state becomes (tokenSeed + 0x2b) % 128, because ~-x equals x - 1.
        // From the initial state 74 this gives 29 and then 72.
        int i = state;
        int i1 = i & 0x53;
        int i2 = -(-(i ^ 0x53 | i1));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        int i4 = i3 % 128;
        tokenSeed = i4;
        int i5 = i3 % 2;
        // Every call hands back this same INSTANCE; no new encoder is created.
        ProtectionEncoder encoder = INSTANCE;
        int i6 = ((i4 | 0x2b) << 1) - ~-(i4 ^ 0x2b) - 1;
        state = i6 % 128;
        if ((i6 % 2 != 0 ? 61 : 22) != 22) {
            try {
                int i7 = 70 / 0;
                return encoder;
            } catch (Throwable e) {
                throw e;
            }
        }
        return encoder;
    }

    // Builds the sixteen encoded parts of the request and XOR-folds them into one array.
    private static byte[] encode(com.welrorel.protection.model.Seed source,
            com.welrorel.protection.model.PayloadSettings settings) {
        // i2 is i | 0x75, and (i1 ^ i2) + ((i2 & i1) << 1) is i1 + i2, so tokenSeed becomes (state
        // + 0x75) % 128.
        int i = state;
        int i1 = i & 0x75;
        int i2 = -(-(i | 0x75));
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        tokenSeed = i3 % 128;
        int i4 = i3 % 2;
        // Both halves of the request come from settings: app holds the installed-package facts,
        // and device holds the settings and optional values.
        AppFacts handler = settings.app;
        DeviceSettings config = settings.device;
        // computeChecksum reads bytes[0] unconditionally, so an empty source.text makes the next
        // call throw ArrayIndexOutOfBoundsException.
        byte[] bytes = source.text.getBytes(TextEncoding.CHARSET);
        // The checksum has to be taken before scramble, because scramble rewrites this same array
        // in place.
        int checksum = computeChecksum(bytes, handler, config);
        // The parts are XOR-folded by ByteArrays.xor: the result is as long as the longest part,
        // shorter parts repeat cyclically and empty ones drop out, so the slot order does not matter.
        byte[][] parts = new byte[16][];
        // scramble returns the array it was given, so parts[0] is the same object as bytes, now
        // holding the mixed values.
        parts[0] = scramble(bytes, checksum);
        parts[1] = handler.packageName.getBytes(TextEncoding.CHARSET);
        parts[2] = ByteArrays.xorAll(handler.signatures.map(IterableFunction.INSTANCE));
        Optional tokenResult = config.androidId.map(AndroidIdEncoder.INSTANCE);
        // Each cast assumes the mapper produces a byte[]. Any other result type throws
        // ClassCastException here.
        parts[3] = (byte[]) tokenResult.orElse(EMPTY);
        parts[4] = (byte[]) config.cipherSuite.map(CipherSuiteEncoder.INSTANCE)
                .orElse(EMPTY);
        parts[5] = handler.versionName.getBytes(TextEncoding.CHARSET);
        parts[6] = (byte[]) config.challengeIds.map(CollectionFunction.INSTANCE)
                .orElse(EMPTY);
        parts[7] = (byte[]) handler.installerPackage.map(InstallerPackageEncoder.INSTANCE).orElse(EMPTY);
        // Only the map's values are encoded, so the account-type keys add nothing to this part.
        parts[8] = ByteArrays.xorAll(Mapping.map(AccountGroupEncoder.INSTANCE,
                handler.accountsByType.values()));
        // The mapped records are collected into a list before folding, which the fold needs
        // because it reads the parts repeatedly.
        parts[9] = ByteArrays.xorAll(IterableUtils.toList(Mapping.map(TextRecordEncoder.INSTANCE,
                config.records)));
        parts[10] = (byte[]) config.firstInstallTime.map(LongConversion.INSTANCE)
                .orElse(EMPTY);
        parts[11] = (byte[]) config.sourcePath.map(SourcePathEncoder.INSTANCE)
                .orElse(EMPTY);
        parts[12] = (byte[]) config.lastUpdateTime.map(LongMapper.INSTANCE).orElse(EMPTY);
        parts[13] = (byte[]) config.accountCount.map(IntegerFunction.INSTANCE)
                .orElse(EMPTY);
        parts[14] = (byte[]) config.appLabel.map(AppLabelEncoder.INSTANCE)
                .orElse(EMPTY);
        // The part comes from configuration.toString(), so it changes whenever that string form
        // changes. A null configuration throws NullPointerException.
        parts[15] = config.configuration.toString().getBytes(TextEncoding.CHARSET);
        // Every slot 0 to 15 must be non-null here, because xor reads each part.
        byte[] result = ByteArrays.xor(parts);
        // (i6 & 0x62) + (i6 | 0x62) is i6 + 0x62, and the next step subtracts one, so tokenSeed
        // becomes (state + 97) % 128.
        int i6 = state;
        int i7 = (i6 & 0x62) + (i6 | 0x62);
        int i8 = ~i7 + ((i7 & ~0) << 1);
        tokenSeed = i8 % 128;
        int i9 = i8 % 2;
        return result;
    }

    static byte[] encodeString(String s) {
        // The long expression reduces to tokenSeed + 0x4d, because ~-x is x - 1. When that sum is
        // even, s is returned encoded in TextEncoding.CHARSET.
        int seed = tokenSeed;
        int i = seed & 0x4d;
        int i1 = ((seed ^ 0x4d | i) << 1) - ~-((seed | 0x4d) & ~i) - 1;
        state = i1 % 128;
        int i2 = i1 % 2 == 0 ? 0 : 1;
        Charset charset = TextEncoding.CHARSET;
        if (i2 == 0) {
            byte[] bytes = s.getBytes(charset);
            int i3 = state + 99;
            tokenSeed = i3 % 128;
            int i4 = i3 % 2;
            return bytes;
        }
        s.getBytes(charset);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static byte[] encodeText(String s) {
        // i1 is state + 0x40, and i2 is one less than that, so tokenSeed becomes (state + 63) %
        // 128. state then becomes (tokenSeed + 85) % 128, and an odd sum selects the return.
        int i = state;
        int i1 = (i & 0x40) + (i | 0x40);
        int i2 = ~i1 + ((i1 & ~0) << 1);
        tokenSeed = i2 % 128;
        int i3 = i2 % 2;
        byte[] bytes = s.getBytes(TextEncoding.CHARSET);
        int i4 = tokenSeed + 85;
        state = i4 % 128;
        if ((i4 % 2 != 0 ? 0 : 1) == 1) {
            return bytes;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static byte[] encodeValue(String s) {
        // (seed ^ 0xd) + ((seed & 0xd) << 1) is seed + 13. Both branches encode s the same way;
        // only the parity decides which branch runs.
        int seed = tokenSeed;
        int i = (seed ^ 0xd) + ((seed & 0xd) << 1);
        state = i % 128;
        byte[] bytes;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            bytes = s.getBytes(TextEncoding.CHARSET);
        } else {
            bytes = s.getBytes(TextEncoding.CHARSET);
            try {
                int i1 = 70 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // i2 - ~(i1 ^ 0x65 | i2) - 1 reduces to i1 + 0x65, so tokenSeed becomes (state + 101) %
        // 128, and an odd result returns bytes.
        int i1 = state;
        int i2 = i1 & 0x65;
        int i3 = i2 - ~(i1 ^ 0x65 | i2) - 1;
        tokenSeed = i3 % 128;
        if ((i3 % 2 == 0 ? 94 : 91) == 91) {
            return bytes;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The bytes of the elements are XOR-folded into one array.
     */
    private static byte[] encodeIterable(Iterable iterable) {
        // state becomes (tokenSeed + 0x41) % 128, because (a & b) + (a | b) equals a + b.
        int seed = tokenSeed;
        int i = (seed & 0x41) + (seed | 0x41);
        state = i % 128;
        int i1 = i % 2;
        // Each element is mapped through IterableEncoder, and the mapped results are folded by
        // ByteArrays.xorAll in iteration order.
        byte[] bytes = ByteArrays.xorAll(Mapping.map(IterableEncoder.INSTANCE,
                iterable));
        int i2 = state;
        int i3 = i2 & 0x61;
        int i4 = (i2 ^ 0x61 | i3) << 1;
        int i5 = -((i2 | 0x61) & ~i3);
        // i4 is 2 * (i2 | 0x61) and i5 is -(i2 ^ 0x61), and their sum is i2 + 0x61, so tokenSeed
        // becomes (state + 97) % 128.
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        tokenSeed = i6 % 128;
        int i7 = i6 % 2;
        return bytes;
    }

    private static byte[] encodeToken(com.welrorel.protection.model.ChallengeId holder) {
        int seed = tokenSeed;
        // The counters move by 0x5f in each direction here: state becomes tokenSeed + 0x5f, and
        // tokenSeed becomes that state + 0x5f, each taken modulo 128.
        int i = (seed & 0x5f) + (seed | 0x5f);
        state = i % 128;
        int i1 = i % 2;
        // A null holder or a null holder.value throws NullPointerException here.
        byte[] bytes = holder.value.getBytes(TextEncoding.CHARSET);
        int i2 = state;
        int i3 = i2 & 0x5f;
        int i4 = -(-(i2 ^ 0x5f | i3));
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        tokenSeed = i5 % 128;
        int i6 = i5 % 2;
        return bytes;
    }

    /**
     * This works like encodeIterable, but the per-element results are first collected into a list,
     * which the fold then walks once per output byte.
     */
    private static byte[] encodeCollection(Collection collection) {
        int seed = tokenSeed;
        // i is 2 * (seed | 0x1f) and i1 is -(seed ^ 0x1f), so i2 is seed + 0x1f. An even sum takes
        // the returning branch.
        int i = (seed ^ 0x1f | seed & 0x1f) << 1;
        int i1 = -(~seed & 0x1f | seed & ~0x1f);
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        state = i2 % 128;
        if ((i2 % 2 != 0 ? 92 : 42) != 92) {
            return ByteArrays.xorAll(IterableUtils.toList(Mapping.map(ChallengeIdEncoder.INSTANCE,
                    collection)));
        }
        ByteArrays.xorAll(IterableUtils.toList(Mapping.map(ChallengeIdEncoder.INSTANCE,
                collection)));
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The elements of the pair's two fields, accountNames first and then authenticatorPackages,
     * are encoded and XOR-folded.
     */
    private static byte[] encodePair(AccountGroup group) {
        int seed = tokenSeed;
        // i1 is 2 * (seed | 0x73) and i2 is -(seed ^ 0x73), so state becomes (tokenSeed + 0x73) %
        // 128.
        int i = seed | 0x73;
        int i1 = i << 1;
        int i2 = -(~(seed & 0x73) & i);
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        state = i3 % 128;
        int i4 = i3 % 2;
        // Concat yields every element of accountNames and then every element of
        // authenticatorPackages. Each element is mapped by PairEncoder before the fold.
        byte[] bytes = ByteArrays.xorAll(Mapping.map(PairEncoder.INSTANCE,
                Concat.concat(group.accountNames, group.authenticatorPackages)));
        int i5 = state;
        int i6 = (i5 & 0x10) + (i5 | 0x10);
        // (i6 | -1) is -1, so i7 works out to i6 - 1. That makes tokenSeed (state + 15) % 128, and
        // an odd value returns bytes.
        int i7 = ((i6 | 0xffffffff) << 1) - ~i6;
        tokenSeed = i7 % 128;
        if ((i7 % 2 == 0 ? 94 : 88) != 94) {
            return bytes;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static byte[] encodeKey(String s) {
        int seed = tokenSeed;
        // i is tokenSeed + 14 - 1, that is tokenSeed + 13. An even value of i returns s in
        // TextEncoding.CHARSET.
        int i = (seed ^ 0xe) + ((seed & 0xe) << 1) - 1;
        state = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        Charset charset = TextEncoding.CHARSET;
        if (i1 != 0) {
            return s.getBytes(charset);
        }
        s.getBytes(charset);
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static byte[] encodeName(String s) {
        int i = state;
        // tokenSeed becomes (state + 0x39) % 128, and then state becomes (tokenSeed + 0x4d) % 128.
        // An even state value returns bytes.
        int i1 = (i ^ 0x39) + ((i & 0x39) << 1);
        tokenSeed = i1 % 128;
        int i2 = i1 % 2;
        byte[] bytes = s.getBytes(TextEncoding.CHARSET);
        int seed = tokenSeed;
        int i3 = ((seed | 0x4d) << 1) - (seed ^ 0x4d);
        state = i3 % 128;
        if ((i3 % 2 != 0 ? 14 : 1) != 14) {
            return bytes;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Four fields are encoded and XOR-folded, the integer field as decimal text. For example,
     * number = 42 folds in the bytes of "42".
     */
    private static byte[] encodeRecord(TextRecord record) {
        int i = state;
        int i1 = i ^ 0x27;
        // This reduces to state + 0x27, because ~-i1 is i1 - 1.
        int i2 = ((i & 0x27 | i1) << 1) - ~-i1 - 1;
        tokenSeed = i2 % 128;
        int i3 = i2 % 2;
        byte[] bytes = ByteArrays.xorAll(IterableUtils.toList(Mapping.map(RecordEncoder.INSTANCE,
                new String[]{record.first, record.second, record.third, Integer.toString(record.number)})));
        int i4 = tokenSeed + 8;
        // i4 - 1 makes state (tokenSeed + 7) % 128. An even value falls through to the final
        // return.
        int i5 = ~i4 + ((i4 & ~0) << 1);
        state = i5 % 128;
        if ((i5 % 2 == 0 ? 0 : 1) != 0) {
            try {
                int i6 = 69 / 0;
                return bytes;
            } catch (Throwable e) {
                throw e;
            }
        }
        return bytes;
    }

    static byte[] encodeLabel(String s) {
        int i = state;
        int i1 = (i ^ 0x7d) + ((i & 0x7d) << 1);
        tokenSeed = i1 % 128;
        int i2 = i1 % 2;
        byte[] bytes = s.getBytes(TextEncoding.CHARSET);
        // This second step starts again from state, so tokenSeed ends as (state + 85) % 128, and
        // an odd value returns bytes.
        int i3 = state + 85;
        tokenSeed = i3 % 128;
        if ((i3 % 2 == 0 ? 37 : 88) == 88) {
            return bytes;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static byte[] encodeInteger(Integer num) {
        int seed = tokenSeed;
        int i = seed & 0x2d;
        // The expression is (seed ^ 0x2d) + 2 * (seed & 0x2d), that is tokenSeed + 0x2d.
        int i1 = ((seed | 0x2d) & ~i) - ~(i << 1) - 1;
        state = i1 % 128;
        int i2 = i1 % 2 != 0 ? 81 : 58;
        // intValue unboxes num, so a null num throws NullPointerException. A negative value keeps
        // its sign, so -7 gives the text "-7".
        String s = Integer.toString(num.intValue());
        if (i2 == 58) {
            return s.getBytes(TextEncoding.CHARSET);
        }
        s.getBytes(TextEncoding.CHARSET);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static byte[] encodeField(String s) {
        // state is set to (tokenSeed + 105) % 128 twice. The second expression, i2 + (seed |
        // 0x69), gives the same sum, and an even value returns bytes.
        int i = tokenSeed + 106 - 1;
        state = i % 128;
        int i1 = i % 2;
        byte[] bytes = s.getBytes(TextEncoding.CHARSET);
        int seed = tokenSeed;
        int i2 = seed & 0x69;
        int i3 = i2 + (seed ^ 0x69 | i2);
        state = i3 % 128;
        if ((i3 % 2 != 0 ? 79 : 82) != 79) {
            return bytes;
        }
        try {
            int i4 = 87 / 0;
            return bytes;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static byte[] encodeLong(Long l) {
        int seed = tokenSeed;
        int i = seed & 0x1f;
        // i1 is seed | 0x1f, and (i & i1) + (i1 | i) is i + i1, which is tokenSeed + 0x1f. An even
        // sum returns the decimal text, so 1234L yields the bytes of "1234".
        int i1 = -(-(seed ^ 0x1f | i));
        int i2 = (i & i1) + (i1 | i);
        state = i2 % 128;
        if ((i2 % 2 != 0 ? 48 : 81) != 48) {
            return Long.toString(l.longValue()).getBytes(TextEncoding.CHARSET);
        }
        Long.toString(l.longValue()).getBytes(TextEncoding.CHARSET);
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static byte[] encodeLongValue(Long l) {
        // state is set twice from tokenSeed, first as tokenSeed + 21 and then as tokenSeed + 0x6d.
        // An even value of the second sum reaches the final return.
        int i = tokenSeed + 21;
        state = i % 128;
        int i1 = i % 2;
        byte[] bytes = Long.toString(l.longValue()).getBytes(TextEncoding.CHARSET);
        int seed = tokenSeed;
        int i2 = ((seed | 0x6d) << 1) - (seed ^ 0x6d);
        state = i2 % 128;
        if ((i2 % 2 != 0 ? 19 : 74) != 74) {
            try {
                int i3 = 24 / 0;
                return bytes;
            } catch (Throwable e) {
                throw e;
            }
        }
        return bytes;
    }

    static byte[] encodeEntry(String s) {
        int i = state;
        int i1 = i & 0x1d;
        // This reduces to state + 0x1d, so tokenSeed becomes (state + 29) % 128. state then
        // becomes (tokenSeed + 0x4d) % 128, and an even value returns bytes.
        int i2 = ((i | 0x1d) & ~i1) - ~(i1 << 1) - 1;
        tokenSeed = i2 % 128;
        int i3 = i2 % 2;
        byte[] bytes = s.getBytes(TextEncoding.CHARSET);
        int seed = tokenSeed;
        int i4 = seed & 0x4d;
        int i5 = -(-(seed ^ 0x4d | i4));
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        state = i6 % 128;
        if ((i6 % 2 != 0 ? 0 : 1) != 0) {
            return bytes;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Mixes each byte (plus the key) into the array in place.
    private static byte[] scramble(byte[] bArr, int key) {
        int i1 = state;
        // The two steps move the counters by 0x49 and then by 0x27, using ((a | b) << 1) - (a ^ b)
        // == a + b.
        int i2 = ((i1 | 0x49) << 1) - (i1 ^ 0x49);
        int i3 = i2 % 128;
        tokenSeed = i3;
        int i4 = i2 % 2;
        int i5 = ((i3 | 0x27) << 1) - (i3 ^ 0x27);
        state = i5 % 128;
        int i6 = i5 % 2;
        // An empty array skips the loop and comes back unchanged. encode never passes one, because
        // computeChecksum has already read bytes[0].
        int index = 0;
        while ((index < bArr.length ? 81 : 93) == 81) {
            int i8 = state;
            int i9 = (i8 ^ 0x5e) + ((i8 & 0x5e) << 1);
            int i10 = ~i9 + ((i9 & ~0) << 1);
            int i11 = i10 % 128;
            tokenSeed = i11;
            int i12 = i10 % 2;
            // Masking with 0xff reads the byte as 0 to 255, so (byte) -1 becomes 255.
            int i13 = bArr[index] & 0xff;
            // Since ~x is -x - 1, this term is (i13 & key) + (i13 | key), which is i13 + key. For
            // example, byte 10 with key 6 gives 16.
            int i14 = (i13 & key) - ~-(-(i13 | key)) - 1;
            int i15 = i11 & 0xd;
            int i16 = (i11 | 0xd) & ~i15;
            int i17 = -(-(i15 << 1));
            int i18 = (i16 ^ i17) + ((i17 & i16) << 1);
            state = i18 % 128;
            int i19 = i18 % 2;
            int step = 1;
            // Each pass divides i14 by 4 or by 3, truncating toward zero, so the value shrinks to
            // 0 and the inner loop ends even when key makes the sum negative. A sum of exactly 0
            // skips the inner loop and leaves nothing added for that index.
            while ((i14 != 0 ? 1 : 0) == 1) {
                int i21 = state;
                int i22 = i21 & 0x63;
                int i23 = ~i22 & (i21 | 0x63);
                int i24 = -(-(i22 << 1));
                int i25 = (i23 & i24) + (i24 | i23);
                tokenSeed = i25 % 128;
                // The branch depends on tokenSeed, which here is (state + 99) % 128, and not on
                // the data. The same input can therefore take either path depending on the
                // counters.
                if ((i25 % 2 == 0 ? 0 : 1) != 0) {
                    int i26 = index & step;
                    int i27 = -(-(index | step));
                    // (a & b) + (a | b) with a = index & step and b = index | step equals index +
                    // step. Taking it modulo the length wraps the target around the end of the
                    // array.
                    int i28 = ((i26 & i27) + (i26 | i27)) % bArr.length;
                    byte b = bArr[i28];
                    byte b1 = (byte) i14;
                    // This is a byte addition that wraps modulo 256. For example, a stored 120
                    // plus 16 becomes (byte) 136, which is -120.
                    bArr[i28] = (byte) ((b & b1) + (b | b1));
                    // Continuing the example from index 0 with i14 = 16 and only this branch
                    // taken: 16 is added at position 1, then 4 at position 2, then 1 at position
                    // 3, after which i14 is 0.
                    i14 /= 4;
                    int i29 = (~step & 0x61 | step & ~0x61) - ~-(-((step & 0x61) << 1)) - 1;
                    int i30 = i29 & ~0x5f;
                    // i29 is step + 0x61, and adding ~0x5f subtracts 0x60, so step simply grows by
                    // one per pass.
                    step = ((i29 ^ 0xffffffa0 | i30) << 1) - ((i29 | 0xffffffa0) & ~i30);
                } else {
                    bArr[index - (~(step & ~0) & (step | 0xffffffff)) - 1 << bArr.length] %= (byte) i14;
                    i14 /= 3;
                    step = (step ^ 0xfffffff6) + ((step & ~9) << 1) + 72 - 1;
                }
                int i26 = (i21 | 0x6d) << 1;
                int i27 = -(~i21 & 0x6d | i21 & ~0x6d);
                int i28 = (i26 & i27) + (i27 | i26);
                tokenSeed = i28 % 128;
                int i29 = i28 % 2;
            }
            // This step computes index + 1, the same a+b identity in a different form.
            int i21 = ((index ^ 0x27 | index & 0x27) << 1) - ~-(~index & 0x27 | index & ~0x27) - 1;
            int i22 = (i21 ^ 0xffffffda | i21 & ~0x25) << 1;
            int i23 = -(~i21 & ~0x25 | i21 & 0x25);
            index = (i22 | i23) + (i22 & i23);
            int i24 = state;
            int i25 = (i24 ^ 0x4b) + ((i24 & 0x4b) << 1);
            tokenSeed = i25 % 128;
            int i26 = i25 % 2;
        }
        int seed = tokenSeed;
        int i8 = (seed & 0x43) + (seed | 0x43);
        state = i8 % 128;
        int i9 = i8 % 2;
        // The input array itself is returned, with its contents changed in place.
        return bArr;
    }

    // Folds the configuration flags (1 or -1 each) with the bits of the input, seeded from the first byte's nibbles.
    private static int computeChecksum(byte[] bArr, AppFacts handler,
            DeviceSettings config) {
        int i = 0;
        // A zero-length bArr throws ArrayIndexOutOfBoundsException here.
        byte first = bArr[0];
        Iterator byteIterator = Iterators.iterator(ByteArrays.asIterable(bArr));
        // Advancing the iterator once drops the first byte from the stream, because that byte only
        // supplies the two nibble values below.
        byteIterator.next();
        // first is sign-extended before the shift. Byte 0x35 gives 3 and 5, but byte (byte) 0xA5,
        // which is -91, gives -91 >>> 4 = 268435450 for the high value and 5 for the low value.
        Iterator selected = IteratorMapping.map(Pairing.pairs(IteratorConcat.concat(IteratorMapping.map(byteIterator,
                ByteMapper.INSTANCE))), new NibblePair(first >>> 4, first & 0xf));
        // The array has fourteen slots. Slots 0, 1 and 13 hold raw integer fields. The rest hold
        // flags mapped to 1 for true and -1 for false (the branches of slots 8, 9, 10 and 12 that
        // would give 0 are never taken).
        Integer[] numArr = new Integer[14];
        // The order of the slots matters, because the zip pairs the k-th value of selected with
        // numArr[k].
        numArr[0] = handler.versionCode;
        numArr[1] = handler.targetSdkVersion;
        int i1 = handler.debuggable ? 1 : 0;
        // Slot 12 keeps -1 unless handler.debuggable is set.
        int i2 = -1;
        int i3;
        if (i1 != 1) {
            int i4 = tokenSeed + 21;
            state = i4 % 128;
            int i5 = i4 % 2;
            i3 = -1;
        } else {
            int i4 = state;
            int i5 = i4 + 124 - 0 - 1;
            tokenSeed = i5 % 128;
            int i6 = i5 % 2;
            int i7 = ((i4 ^ 0x27 | i4 & 0x27) << 1) - ~-(~i4 & 0x27 | i4 & ~0x27) - 1;
            tokenSeed = i7 % 128;
            int i8 = i7 % 2;
            i3 = 1;
        }
        numArr[2] = i3;
        int i4;
        // Each flag below follows the same pattern: one branch stores 1 and the other stores -1,
        // and the counter arithmetic around them does not change the stored value.
        if ((config.adbEnabled ? 1 : 0) != 0) {
            int i5 = state;
            int i6 = i5 & ~1 | ~i5 & 1;
            int i7 = (i5 & 1) << 1;
            int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
            tokenSeed = i8 % 128;
            int i9 = i8 % 2;
            i4 = 1;
        } else {
            i4 = -1;
        }
        numArr[3] = i4;
        int i5;
        if ((config.autoTime ? 1 : 0) != 0) {
            int seed = tokenSeed;
            int i6 = (seed & 0xe) + (seed | 0xe);
            int i7 = ((i6 | 0xffffffff) << 1) - ~i6;
            state = i7 % 128;
            int i8 = i7 % 2;
            int i9 = (seed ^ 0x7c) + ((seed & 0x7c) << 1) - 1;
            state = i9 % 128;
            int i10 = i9 % 2;
            i5 = 1;
        } else {
            int seed = tokenSeed;
            int i6 = (seed & ~0x55 | ~seed & 0x55) - ~-(-((seed & 0x55) << 1)) - 1;
            state = i6 % 128;
            int i7 = i6 % 2;
            i5 = -1;
        }
        numArr[4] = i5;
        int i6;
        // The sentinel test is inverted: a true autoTimeZone yields 7, which takes the else branch
        // and stores 1.
        if ((config.autoTimeZone ? 7 : 44) != 7) {
            int i7 = state;
            int i8 = i7 ^ 3;
            int i9 = (i7 & 3 | i8) << 1;
            int i10 = -i8;
            int i11 = ((i9 | i10) << 1) - (i9 ^ i10);
            tokenSeed = i11 % 128;
            int i12 = i11 % 2;
            i6 = -1;
        } else {
            int i7 = state;
            int i8 = i7 & 0x4d;
            int i9 = ~i8 & (i7 | 0x4d);
            int i10 = -(-(i8 << 1));
            int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
            tokenSeed = i11 % 128;
            int i12 = i11 % 2;
            int i13 = (i7 & 0x26) + (i7 | 0x26) - 1;
            tokenSeed = i13 % 128;
            int i14 = i13 % 2;
            i6 = 1;
        }
        numArr[5] = i6;
        // A system app yields 13, which differs from 63, so slot 6 gets 1.
        int i7 = handler.system ? 13 : 63;
        int i8 = 89;
        int i9;
        if (i7 != 63) {
            int seed = tokenSeed;
            int i10 = seed & 0x29;
            int i11 = -(-(seed ^ 0x29 | i10));
            int i12 = ((i10 | i11) << 1) - (i11 ^ i10);
            state = i12 % 128;
            int i13 = i12 % 2;
            i9 = 1;
        } else {
            int seed = tokenSeed;
            int i10 = (seed ^ 0x59 | seed & 0x59) << 1;
            int i11 = -(seed & ~0x59 | ~seed & 0x59);
            int i12 = (i10 ^ i11) + ((i11 & i10) << 1);
            state = i12 % 128;
            int i13 = i12 % 2;
            i9 = -1;
        }
        numArr[6] = i9;
        int i10;
        // A true testOnly gives 46 and takes the else branch, which stores 1.
        if ((handler.testOnly ? 46 : 41) != 46) {
            int i11 = state;
            int i12 = (i11 ^ 0x33) - ~-(-((i11 & 0x33) << 1)) - 1;
            tokenSeed = i12 % 128;
            int i13 = i12 % 2;
            i10 = -1;
        } else {
            int i11 = state;
            int i12 = i11 + 120;
            int i13 = (i12 & ~0) + (i12 | 0xffffffff);
            tokenSeed = i13 % 128;
            int i14 = i13 % 2;
            int i15 = i11 & 0x71;
            int i16 = i11 | 0x71;
            int i17 = (i15 & i16) + (i16 | i15);
            tokenSeed = i17 % 128;
            int i18 = i17 % 2;
            i10 = 1;
        }
        numArr[7] = i10;
        int i11;
        if ((config.airplaneModeOn ? 87 : 85) != 85) {
            int seed = tokenSeed;
            int i12 = (seed ^ 0x55) + ((seed & 0x55) << 1);
            state = i12 % 128;
            i11 = (i12 % 2 != 0 ? 27 : 28) != 27 ? 1 : 0;
        } else {
            i11 = -1;
        }
        numArr[8] = i11;
        int i12;
        if ((config.safeMode ? 71 : 84) != 71) {
            int seed = tokenSeed;
            int i13 = (seed | 0x1f) << 1;
            int i14 = -(seed ^ 0x1f);
            int i15 = (i13 ^ i14) + ((i14 & i13) << 1);
            state = i15 % 128;
            int i16 = i15 % 2;
            i12 = -1;
        } else {
            int i13 = state;
            int i14 = (i13 ^ 0x2d) + ((i13 & 0x2d) << 1);
            tokenSeed = i14 % 128;
            i12 = (i14 % 2 == 0 ? 0 : 1) != 1 ? 0 : 1;
        }
        numArr[9] = i12;
        int i13;
        if ((config.tlsPresent ? 1 : 0) != 1) {
            int i14 = state;
            int i15 = (i14 & 0x4d) + (i14 | 0x4d);
            tokenSeed = i15 % 128;
            int i16 = i15 % 2;
            i13 = -1;
        } else {
            int i14 = state + 102 - 1;
            tokenSeed = i14 % 128;
            i13 = (i14 % 2 == 0 ? 23 : 44) != 44 ? 0 : 1;
        }
        numArr[10] = i13;
        // i8 is the fixed 89 set earlier, so a false developmentSettingsEnabled differs from 14
        // and takes the -1 path.
        int i14 = config.developmentSettingsEnabled ? 14 : i8;
        int i15 = state;
        int i16;
        if (i14 != 14) {
            int i17 = i15 & 0x15;
            int i18 = (i15 ^ 0x15 | i17) << 1;
            int i19 = -((i15 | 0x15) & ~i17);
            int i20 = (i18 & i19) + (i19 | i18);
            tokenSeed = i20 % 128;
            int i21 = i20 % 2;
            i16 = -1;
        } else {
            int i17 = ((i15 | 0x53) << 1) - (i15 ^ 0x53);
            tokenSeed = i17 % 128;
            int i18 = i17 % 2;
            int i19 = (i15 & 0x69) + (i15 | 0x69);
            tokenSeed = i19 % 128;
            int i20 = i19 % 2;
            i16 = 1;
        }
        numArr[11] = i16;
        if ((config.dataRoaming ? 1 : 70) != 1) {
            int seed = tokenSeed;
            int i17 = seed & 0x19;
            int i18 = ((seed | 0x19) & ~i17) - ~-(-(i17 << 1)) - 1;
            state = i18 % 128;
            int i19 = i18 % 2;
        } else {
            int i17 = state;
            int i18 = i17 & 0x37;
            int i19 = i18 + (i17 ^ 0x37 | i18);
            tokenSeed = i19 % 128;
            i2 = (i19 % 2 == 0 ? 0 : 1) != 1 ? 0 : 1;
        }
        numArr[12] = i2;
        numArr[13] = config.densityDpi;
        // The fold starts from the fixed seed value, and ChecksumReducer combines the running
        // Integer with each zipped pair in turn. Its final intValue becomes the scramble key.
        int intValue = Fold.foldLeft(Zip.zip(selected,
                Arrays.asList(numArr).iterator()), 2015653483, ChecksumReducer.INSTANCE).intValue();
        int i17 = state;
        int i18 = i17 & 0x61;
        int i19 = (i17 | 0x61) & ~i18;
        int i20 = -(-(i18 << 1));
        int i21 = ((i19 | i20) << 1) - (i19 ^ i20);
        tokenSeed = i21 % 128;
        if ((i21 % 2 == 0 ? 1 : i) != 1) {
            return intValue;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static Iterator bitIterator(Byte b) {
        int seed = tokenSeed;
        int i = seed & 0x6d;
        // This equals tokenSeed + 0x6d. The step after bitsOf works out to i3 - 1, so tokenSeed
        // becomes (state + 53) % 128.
        int i1 = ((seed ^ 0x6d | i) << 1) - ((seed | 0x6d) & ~i);
        state = i1 % 128;
        int i2 = i1 % 2;
        // The number and order of the bits come entirely from ByteArrays.bitsOf.
        Iterator<Boolean> it = ByteArrays.bitsOf(b.byteValue()).iterator();
        int i3 = state + 54;
        int i4 = ((i3 | 0xffffffff) << 1) - ~i3;
        tokenSeed = i4 % 128;
        int i5 = i4 % 2;
        return it;
    }

    /**
     * The sign is 1 when pair.first is true and -1 otherwise. The magnitude is i when
     * pair.second is true and i1 otherwise. For example, i=7, i1=9 with both false gives -9.
     */
    static Integer selectSigned(int i, int i1, com.welrorel.protection.model.Pair pair) {
        int seed = tokenSeed;
        int i2 = seed & 0x17;
        int i3 = (seed | 0x17) & ~i2;
        int i4 = -(-(i2 << 1));
        // i5 is tokenSeed + 0x17. The magnitude and sign logic runs only when that sum is even.
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        state = i5 % 128;
        if ((i5 % 2 != 0 ? 1 : 0) != 1) {
            // Both pair fields are cast to Boolean and unboxed, so a non-Boolean field throws
            // ClassCastException and a null field throws NullPointerException.
            int i6 = ((Boolean) pair.first).booleanValue() ? 1 : 0;
            int sign = -1;
            if (i6 != 0) {
                int i8 = state + 95 - 1;
                int i9 = (i8 & ~0) + (i8 | 0xffffffff);
                tokenSeed = i9 % 128;
                int i10 = i9 % 2;
                sign = 1;
            } else {
                int seedNow = tokenSeed;
                int i8 = (seedNow & 0x5c) + (seedNow | 0x5c);
                int i9 = ((i8 | 0xffffffff) << 1) - ~i8;
                state = i9 % 128;
                int i10 = i9 % 2;
            }
            if ((((Boolean) pair.second).booleanValue() ? 81 : 20) != 20) {
                int i8 = state;
                int i9 = i8 & 0x51;
                int i10 = -(-(i8 ^ 0x51 | i9));
                int i11 = ((i9 | i10) << 1) - (i9 ^ i10);
                tokenSeed = i11 % 128;
                if ((i11 % 2 == 0 ? 36 : 74) != 74) {
                    try {
                        int i12 = 2 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int i12 = (i8 & ~0x73 | ~i8 & 0x73) + ((i8 & 0x73) << 1);
                tokenSeed = i12 % 128;
                int i13 = i12 % 2;
            } else {
                int i8 = state + 94 - 1;
                tokenSeed = i8 % 128;
                int i9 = i8 % 2;
                // Replacing i with i1 here means the multiplication below uses i1 whenever
                // pair.second is false.
                i = i1;
            }
            // The int product is boxed into an Integer. Negating Integer.MIN_VALUE wraps back to
            // Integer.MIN_VALUE.
            Integer result = sign * i;
            int seedNow = tokenSeed;
            int i8 = seedNow & 0x37;
            int i9 = -(-(seedNow | 0x37));
            int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
            state = i10 % 128;
            int i11 = i10 % 2;
            return result;
        }
        ((Boolean) pair.first).booleanValue();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static Integer combine(Integer num, com.welrorel.protection.model.Pair pair) {
        int i = state;
        // This is state + 0x79, so the branch below follows the parity of the shared counters and
        // not num or pair. Repeated calls with the same inputs can therefore take different
        // branches and give different results.
        int i1 = (i & ~0x79 | ~i & 0x79) + ((i & 0x79) << 1);
        tokenSeed = i1 % 128;
        int i2 = i1 % 2 == 0 ? 1 : 0;
        int intValue = num.intValue();
        Integer result;
        if (i2 != 0) {
            // This branch multiplies by first >>> second. Only the low five bits of the
            // shift count are used, so a count of 33 shifts by 1.
            result = intValue * (((Integer) pair.first).intValue() >>> ((Integer) pair.second).intValue());
        } else {
            int i3 = ((Integer) pair.first).intValue() * ((Integer) pair.second).intValue();
            int i4 = intValue & i3;
            int i5 = intValue ^ i3 | i4;
            // This equals num + first*second, because (a&b)+(a|b) is a+b. For example,
            // num=3 with a pair of (4, 5) gives 23. Overflow wraps silently.
            result = (i4 & i5) + (i5 | i4);
        }
        // After either branch, tokenSeed becomes (state + 123) % 128, ready for the next call.
        int i3 = state + 124 - 1;
        tokenSeed = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    /**
     * These package-private wrappers expose the private encoders to other classes in the package.
     * Each only forwards its argument and adds no counter updates of its own.
     */
    static byte[] challengeIdBytes(com.welrorel.protection.model.ChallengeId holder) {
        return encodeToken(holder);
    }

    static byte[] accountGroupBytes(AccountGroup group) {
        return encodePair(group);
    }

    static byte[] iterableBytes(Iterable iterable) {
        return encodeIterable(iterable);
    }

    static byte[] longBytes(Long l) {
        return encodeLong(l);
    }

    static byte[] collectionBytes(Collection collection) {
        return encodeCollection(collection);
    }

    /**
     * This forwards to bitIterator, so it shares that method's counter updates.
     */
    static Iterator bits(Byte b) {
        return bitIterator(b);
    }

    static byte[] recordBytes(TextRecord record) {
        return encodeRecord(record);
    }

    static byte[] longValueBytes(Long l) {
        return encodeLongValue(l);
    }

    static byte[] integerBytes(Integer num) {
        return encodeInteger(num);
    }
}
