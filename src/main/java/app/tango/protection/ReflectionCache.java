// Stand-in: the string decoders of this package look their helper methods up through this class.
// The method map is real; the hidden class table that loadClass decodes from is not part of this
// source, so loadClass throws.
package app.tango.protection;

import java.util.HashMap;
import java.util.Map;

public final class ReflectionCache {
    /**
     * Keyed by fixed integer ids. This is a plain HashMap with no locking.
     */
    public static final Map<Integer, Object> methodCache = new HashMap<>();

    /**
     * Always throws, so any cache miss in a caller ends in UnsupportedOperationException.
     */
    public static Object loadClass(int offset, int length, char key) {
        throw new UnsupportedOperationException("the hidden class table is not part of this source");
    }
}
