/*
 * Converts a TimingRecorder's per-step durations into a Payload: build maps each entry of
 * getTimings through TimingEntryMapper.INSTANCE and adds the results with putEntries, and mapEntry
 * turns one Step-keyed entry into an entry keyed by the step's label with the same value. The
 * static counters stepE and stepF are shared between build and mapEntry, each method reading one
 * and rewriting the other.
 */
package app.tango.protection;

import com.welrorel.protection.functional.Mapping;
import com.welrorel.protection.model.Step;

import java.util.Map;

public final class TimingPayloads {
    // Opaque counters that steer the guard branches below.
    private static int stepE = 0;
    private static int stepF = 1;

    public static Payload build(TimingRecorder recorder) {
        int counter = stepE;
        // (a & b) + (a | b) equals a + b, so i is stepE + 97; from 0 that gives 97, which is odd
        // and selects the first branch.
        int i = (counter & 0x62) + (counter | 0x62) - 1;
        stepF = i % 128;
        Payload token;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            token = PayloadBuilder.create()
                    .putEntries(Mapping.map(TimingEntryMapper.INSTANCE,
                    recorder.getTimings().entrySet())).build();
        } else {
            token = PayloadBuilder.create()
                    .putEntries(Mapping.map(TimingEntryMapper.INSTANCE,
                    recorder.getTimings().entrySet())).build();
            try {
                int guard = 80 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int counter1 = stepE;
        // These lines compute stepE + 117 from its XOR and carry parts; from 0 the result is 117,
        // odd, so the token is returned.
        int i1 = counter1 & ~0x75 | ~counter1 & 0x75;
        int i2 = -(-((counter1 & 0x75) << 1));
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        stepF = i3 % 128;
        if ((i3 % 2 == 0 ? 18 : 49) != 49) {
            try {
                int guard = 11 / 0;
                return token;
            } catch (Throwable e) {
                throw e;
            }
        }
        return token;
    }

    private static Map.Entry mapEntry(Map.Entry it) {
        int counter = stepF;
        int i = (counter ^ 0x71 | counter & 0x71) << 1;
        int i1 = -(~counter & 0x71 | counter & ~0x71);
        // i2 reduces to stepF + 113; after build sets stepF to 97 it is 210, so stepE becomes 82
        // and the even branch builds the entry.
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        stepE = i2 % 128;
        if ((i2 % 2 != 0 ? 21 : 4) != 21) {
            // The key becomes the step's label while the duration value is kept, so two steps with
            // equal labels yield entries with equal keys.
            Map.Entry toStart = EntryFactory.entry(((Step) it.getKey()).label,
                    it.getValue());
            int counter1 = stepE;
            // i3 is stepE + 21, e.g. 82 gives 103, odd, so the new entry is returned.
            int i3 = (counter1 & ~0x15 | ~counter1 & 0x15) - ~((0x15 & counter1) << 1) - 1;
            stepF = i3 % 128;
            if ((i3 % 2 == 0 ? 94 : 72) == 72) {
                return toStart;
            }
            try {
                ((Object) null).hashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        EntryFactory.entry(((Step) it.getKey()).label, it.getValue());
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Package-level entry point to the private mapEntry.
     */
    static Map.Entry toEntry(Map.Entry entry) {
        return mapEntry(entry);
    }
}
