package app.tango.protection;

public class PermuteDecodeState {
    public int start;
    public int end;

    // Moves up to four chars whose mask bit equals target to the front; the others fill from index 4 on.
    public static char[] permute(long mask, char[] src, int target) {
        // Arrays of four chars or fewer come back unchanged, because the tail from index 4 never
        // has room.
        int length = src.length;
        char[] dst = new char[length];
        int dstIndex = 0;
        int sourceIndex = 4;
        for (int srcIndex = 0; srcIndex < src.length; srcIndex++) {
            // Only the lowest 64 source chars have a mask bit; target is compared with one bit, so
            // only 0 or 1 can select.
            if ((mask >>> srcIndex & 1L) == target && dstIndex < 4) {
                dst[dstIndex] = src[srcIndex];
            } else {
                if (sourceIndex < length) {
                    dst[sourceIndex] = src[srcIndex];
                    sourceIndex++;
                    continue;
                }
                // The tail is full, so the char takes the next front slot. Example: length 6, only
                // bit 1 set, target 1: src[1] goes to dst[0], src[0] and src[2] to dst[4..5],
                // src[3..5] to dst[1..3].
                dst[dstIndex] = src[srcIndex];
            }
            dstIndex++;
        }
        return dst;
    }
}
