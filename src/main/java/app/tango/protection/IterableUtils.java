package app.tango.protection;

import com.welrorel.protection.functional.Function;

import java.util.ArrayList;
import java.util.Iterator;

public final class IterableUtils {
    // Rolling counters driving the opaque branch checks
    private static int index = 1;
    private static int savedIndex;

    public static <T> ArrayList<T> toList(Iterable<T> iterable) {
        ArrayList<T> arrayList = new ArrayList<>();
        Iterator<T> it = iterable.iterator();
        int i = index;
        int i1 = i & 1;
        int i2 = (((i ^ 1) | i1) << 1) - ((i | 1) & ~i1);
        savedIndex = i2 % 128;
        while (it.hasNext()) {
            int i4 = index + 82 - 1;
            savedIndex = i4 % 128;
            int i5 = i4 % 2;
            arrayList.add(it.next());
            int i6 = index;
            i2 = ((i6 & ~77) | (~i6 & 77)) + ((i6 & 77) << 1);
            savedIndex = i2 % 128;
        }
        int i8 = index;
        int i9 = i8 & 119;
        int i10 = i8 | 119;
        int i11 = (i9 & i10) + (i10 | i9);
        savedIndex = i11 % 128;
        int i12 = i11 % 2;
        return arrayList;
    }

    public static <T> String join(CharSequence charSequence, Function<T, ? extends CharSequence> valueof, Iterable<T> iterable) {
        StringBuilder sb = new StringBuilder();
        Iterator<T> it = iterable.iterator();
        if (it.hasNext()) {
            int i = savedIndex + 18 - 1;
            index = i % 128;
            int i7 = i % 2;
            sb.append(valueof.apply(it.next()));
            int i8 = index + 98 - 1;
            savedIndex = i8 % 128;
            int i9 = i8 % 2;
            while (it.hasNext()) {
                int i10 = index;
                int i11 = (((i10 ^ 9) | (i10 & 9)) << 1) - ((~i10 & 9) | (i10 & ~9));
                savedIndex = i11 % 128;
                if (i11 % 2 != 0) {
                    sb.append(charSequence);
                    sb.append(valueof.apply(it.next()));
                    int i14 = 97 / 0;
                } else {
                    sb.append(charSequence);
                    sb.append(valueof.apply(it.next()));
                }
                int i15 = index;
                int i16 = (((i15 | 45) << 1) - (~(-(i15 ^ 45)))) - 1;
                savedIndex = i16 % 128;
                int i17 = i16 % 2;
            }
        }
        String sb2 = sb.toString();
        int i18 = index;
        int i19 = i18 ^ 103;
        int i20 = (i18 & 103) << 1;
        int i21 = ((i19 | i20) << 1) - (i20 ^ i19);
        savedIndex = i21 % 128;
        int i22 = i21 % 2;
        return sb2;
    }
}
