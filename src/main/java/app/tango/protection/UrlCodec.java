/*
 * Builds and rewrites URLs: buildUrl merges a URI's query pairs with a map of extra pairs and
 * reassembles the full URL, while appendPath swaps an empty or root path for a default one and
 * keeps the query. Query text goes through decodePairs, which splits it into pieces and flattens
 * what StringConverterFunction yields, while parsePair and encodeEntry convert single pairs
 * between URL-encoded text and entries. Each separator is not written as a literal but rebuilt at
 * run time by decodeLiteral, which passes each character through two methods looked up by
 * reflection and cached in ReflectionCache. Most methods also advance the shared static counters
 * sequenceA and sequenceB, and the parity of those counters selects between branches.
 */
package app.tango.protection;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;

import com.welrorel.protection.functional.Concat;
import com.welrorel.protection.functional.Mapping;
import com.welrorel.protection.functional.Optional;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

/**
 * Holds only static methods and static counters, so every caller shares the same counter state.
 */
public final class UrlCodec {
    // Rolling counters driven by the parity checks.
    private static int stateSlot;
    /**
     * Only read, never written here, so decodeLiteral always computes 1 + 33 = 34 and always takes
     * its even, decoding branch.
     */
    private static int stateBase = 1;
    static int sequenceA;
    /**
     * Passed unchanged as the second argument of the reflective per-character method in
     * decodeLiteral.
     */
    private static int hashSeed = 1676901856;
    static int sequenceB = 1;

    /**
     * The URI must be absolute enough to give a scheme and authority, because both are appended as
     * they are and a null part would appear as the text "null".
     */
    public static URL buildUrl(URI uri, Map<String, String> map) throws MalformedURLException {
        // The URI's raw query, when present, is mapped through QueryPairsFunction and placed
        // before the caller's map entries, then both are flattened into one map; a URI with no
        // query adds nothing here.
        Map merged = EntryFactory.toMap(Concat.flatten(Concat.concat(Optional.ofNullable(uri.getRawQuery())
                .map(QueryPairsFunction.INSTANCE), Collections.singleton(map.entrySet()))));
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so offset is -16777166 + 16777216
        // = 50.
        int offset = -16777166 - Color.rgb(0, 0, 0);
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // A packed child position has its top bit set and so is negative, its sign is -1, and
        // length becomes 1.
        int length = -(childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
        Object[] delimiter = new Object[1];
        // A positive global-action key timeout gives shift 1, so these arguments (50, shift 1,
        // length 1, reversed) are the ones decodePairs passes in its second branch.
        decodeLiteral(offset, "\0", keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1, length, true, delimiter);
        // Each entry is turned into "key=value" text by EntryFunction, and the entries are joined
        // with the decoded delimiter.
        String joined = IterableUtils.join(((String) delimiter[0]).intern(), EntryFunction.INSTANCE, merged.entrySet());
        StringBuilder builder = new StringBuilder().append(uri.getScheme());
        // TextUtils.indexOf on an empty string returns -1, giving an offset of 62;
        // getBitsPerPixel(0) is -1, so the shift below is 1, and a mode of 0 makes the length 3,
        // which matches the three encoded characters.
        int separatorOffset = TextUtils.indexOf("", '0', 0) + 63;
        int separatorShift = -ImageFormat.getBitsPerPixel(0);
        int separatorLength = 3 - View.MeasureSpec.getMode(0);
        Object[] separator = new Object[1];
        decodeLiteral(separatorOffset, "\b\ufffd\ufffd", separatorShift, separatorLength, true, separator);
        // Builds the URL as scheme, decoded separator, authority and raw path, then "?" plus the
        // joined pairs only when merged is non-empty, then "#" plus the raw fragment only when the
        // URI has one. The raw path and fragment keep their escapes as the URI gave them.
        String spec = builder.append(((String) separator[0]).intern()).append(uri.getAuthority()).append(uri.getRawPath())
                .append(merged.isEmpty() ? "" : "?".concat(String.valueOf(joined)))
                .append(uri.getRawFragment() != null ? new StringBuilder("#").append(uri.getRawFragment()).toString() : "")
                .toString();
        // Any spec the URL constructor cannot parse, for example one with an unknown scheme,
        // surfaces as MalformedURLException to the caller.
        return new URL(spec);
    }

    /**
     * Splits a query string into pieces and flattens the result of converting each piece through
     * StringConverterFunction.
     */
    static Iterable decodePairs(String query) {
        int seq = sequenceA + 45;
        sequenceB = seq % 128;
        Iterable parts;
        if ((seq % 2 == 0 ? 1 : 0) != 0) {
            StringConverterFunction parser = StringConverterFunction.INSTANCE;
            float minVolume = AudioTrack.getMinVolume();
            int offset = 103 % (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            float minVolume1 = AudioTrack.getMinVolume();
            int shift = 0 / (minVolume1 > 1.0F ? 1 : minVolume1 == 1.0F ? 0 : -1);
            float complexToFloat = TypedValue.complexToFloat(1);
            int length = (complexToFloat > 2.0F ? 1 : complexToFloat == 2.0F ? 0 : -1) * 1;
            Object[] delimiter = new Object[1];
            decodeLiteral(offset, "\0", shift, length, false, delimiter);
            // Splits on the decoded delimiter and maps each piece through StringConverterFunction. String.split
            // drops trailing empty pieces, so a query ending in the delimiter adds no empty pair.
            parts = Mapping.map(parser,
                    query.split(((String) delimiter[0]).intern()));
        } else {
            // Taken while sequenceA + 45 is odd, which is the case at start-up, when sequenceA is
            // 0.
            StringConverterFunction parser = StringConverterFunction.INSTANCE;
            float minVolume = AudioTrack.getMinVolume();
            // AudioTrack.getMinVolume() is 0.0, so the sign is 0, the offset is 50, the shift is
            // 1, and complexToFloat(0) gives a length of 1.
            int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 50;
            float minVolume1 = AudioTrack.getMinVolume();
            int shift = (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 1;
            float complexToFloat = TypedValue.complexToFloat(0);
            int length = 1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] delimiter = new Object[1];
            // A shift of 1 on one character leaves it in place, and reversing one character also
            // changes nothing, so only the per-character transform shapes this delimiter.
            decodeLiteral(offset, "\0", shift, length, true, delimiter);
            parts = Mapping.map(parser,
                    query.split(((String) delimiter[0]).intern()));
        }
        // Flattened the same way buildUrl flattens its merged pairs.
        Iterable pairs = Concat.flatten(parts);
        // This counter step exists only to advance sequenceB; the query's pieces are returned
        // unchanged.
        int next = sequenceA + 15;
        sequenceB = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return pairs;
        }
        try {
            int trap = 27 / 0;
            return pairs;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Turns one piece of a query into either a single decoded entry or an empty result.
     */
    static Iterable parsePair(String pair) {
        int seq = sequenceA + 43;
        sequenceB = seq % 128;
        int parity = seq % 2;
        // With no dead-key combination getDeadChar returns 0, so the offset is 73 rather than the
        // 50 used for the pair delimiter, and a long-press timeout below 65536 ms gives a shift of
        // 1.
        int offset = 73 - KeyEvent.getDeadChar(0, 0);
        int shift = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 1;
        Object[] delimiter = new Object[1];
        decodeLiteral(offset, "\0", shift, length, false, delimiter);
        // A pair splits at its first delimiter only, so a value may hold the delimiter or be
        // empty. A piece with no delimiter falls through to the empty result.
        String[] split = pair.split(((String) delimiter[0]).intern(), 2);
        // A piece with no separator, for example one with only a key, produces an array of length
        // 1 and goes straight to the empty result.
        if ((split.length == 2 ? 0 : 1) == 0) {
            try {
                // Key and value are each URL-decoded with the charset named by
                // TextEncoding.CHARSET. Decoding turns '+' into a space and "%XX" sequences into
                // bytes in that charset.
                return Optional.of(EntryFactory.entry(URLDecoder.decode(split[0],
                        TextEncoding.CHARSET.name()),
                        URLDecoder.decode(split[1], TextEncoding.CHARSET.name())));
            } catch (UnsupportedEncodingException unused) {
                // an undecodable pair yields the empty result below
            }
        }
        // Reached both when the separator is missing and when the charset name is not supported.
        Optional empty = Optional.empty();
        int next = sequenceA + 25;
        sequenceB = next % 128;
        if ((next % 2 == 0 ? 34 : 35) == 35) {
            return empty;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Produces one "key=value" piece with both halves URL-encoded, as the counterpart of
     * parsePair.
     */
    static CharSequence encodeEntry(Map.Entry<String, String> entry) {
        String encoded;
        try {
            // URLEncoder turns spaces into '+', and URLDecoder in parsePair turns '+' back into a
            // space, so a round trip keeps spaces.
            encoded = new StringBuilder().append(URLEncoder.encode(entry.getKey(), TextEncoding.CHARSET.name()))
                    .append('=').append(URLEncoder.encode(entry.getValue(), TextEncoding.CHARSET.name()))
                    .toString();
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name is rethrown unchecked here instead of being skipped,
            // unlike in parsePair.
            throw new RuntimeException(e);
        }
        // Updates sequenceA from sequenceB, the opposite direction from decodePairs and parsePair.
        int seq = sequenceB + 81;
        sequenceA = seq % 128;
        if ((seq % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 99 / 0;
                return encoded;
            } catch (Throwable e) {
                throw e;
            }
        }
        return encoded;
    }

    /**
     * Rebuilds a URL with the same protocol, host and port, putting "/" plus defaultPath in place
     * of a null, empty or root path.
     */
    public static URL appendPath(URL url, String defaultPath) {
        String query = url.getQuery();
        String path = url.getPath();
        int zero = 0;
        String querySuffix = "";
        int replacePath;
        // A null or empty path always gets the default; a non-empty path gets it only when it
        // equals the decoded root literal.
        if ((path != null ? 1 : 0) != 0 && !path.isEmpty()) {
            int offset = Drawable.resolveOpacity(0, 0) + 59;
            int shift = -TextUtils.lastIndexOf("", '0', 0);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int length = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1;
            Object[] root = new Object[1];
            decodeLiteral(offset, "\0", shift, length, false, root);
            if (!path.equals(((String) root[0]).intern())) {
                replacePath = 0;
            } else {
                replacePath = 1;
            }
        } else {
            replacePath = 1;
        }
        int hasQuery;
        // A non-empty query is kept only when sequenceB + 71 is even; otherwise hasQuery stays 0
        // and the query is left out of the new URL.
        if ((query != null ? 0 : 1) == 0 && !query.isEmpty()) {
            int seq = sequenceB + 71;
            sequenceA = seq % 128;
            if (seq % 2 == 0) {
                hasQuery = 1;
            } else {
                hasQuery = 0;
            }
        } else {
            hasQuery = 0;
        }
        StringBuilder builder = new StringBuilder();
        if (replacePath != 0) {
            int seq = sequenceB + 21;
            sequenceA = seq % 128;
            int parity = seq % 2;
            // String.valueOf makes a null defaultPath become "/null" instead of throwing.
            path = "/".concat(String.valueOf(defaultPath));
        }
        StringBuilder withPath = builder.append(path);
        if ((hasQuery != 0 ? 0 : 1) != 1) {
            int seq = sequenceA + 67;
            sequenceB = seq % 128;
            if ((seq % 2 == 0 ? 1 : zero) == 1) {
                "?".concat(String.valueOf(query));
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // The query is appended as it is, without re-encoding.
            querySuffix = "?".concat(String.valueOf(query));
        }
        String file = withPath.append(querySuffix).toString();
        try {
            // Only the protocol, host, port and rebuilt file are passed, so the user info and the
            // fragment of the input URL are not carried over; a port of -1 stays as "no explicit
            // port".
            return new URL(url.getProtocol(), url.getHost(), url.getPort(), file);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    // Decodes an obfuscated string literal and stores it in out[0].
    private static void decodeLiteral(int offset, String encoded, int shift, int length, boolean reverse, Object[] out) {
        try {
            // Sets stateSlot from stateBase; the check below is on this sum's parity.
            int seq = stateBase + 33;
            stateSlot = seq % 128;
            if (seq % 2 == 0) {
                Object source;
                if (encoded != null) {
                    source = encoded.toCharArray();
                    int next = stateBase + 59;
                    stateSlot = next % 128;
                    int parity = next % 2;
                } else {
                    source = encoded;
                }
                // A null encoded string would reach the loop as a null array, so callers always
                // pass a literal.
                char[] chars = (char[]) source;
                DecodeState state = new DecodeState();
                // length must not exceed the encoded string's length, or reading
                // chars[state.index] goes past its end.
                char[] result = new char[length];
                state.index = 0;
                // Nothing in this loop increments state.index itself, so the loop ends only if the
                // reflective "t" call advances it.
                while ((state.index < length ? 47 : 89) != 89) {
                    state.current = chars[state.index];
                    // The raw character is the stored character plus offset, for example '\0' plus
                    // 50 gives char 50, before the reflective transform is applied.
                    result[state.index] = (char) (offset + state.current);
                    int position = state.index;
                    char raw = result[position];
                    int seed = hashSeed;
                    char decodedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = (int) raw;
                        // The lookup of the Method is cached under a fixed key, so the class is
                        // loaded and getMethod runs only on the first call.
                        Object method = ReflectionCache.methodCache.get(-1778885613);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(916
                                    - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    View.combineMeasuredStates(0, 0) + 52, (char) (Color.blue(0) + 55634)))
                                    .getMethod("r", int.class, int.class);
                            ReflectionCache.methodCache.put(-1778885613, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        // Reflection wraps the helper's own exception, so its cause is thrown when
                        // present, so that callers see the original failure.
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    result[position] = decodedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // The same cached "t" method is shared with the reversing loop below under
                        // the same key.
                        Object method = ReflectionCache.methodCache.get(29843126);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(472 - (KeyEvent.getMaxKeyCode() >> 16),
                                    48 - View.getDefaultSize(0, 0), (char) (android.os.Process.myTid() >> 22)))
                                    .getMethod("t", Object.class, Object.class);
                            ReflectionCache.methodCache.put(29843126, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                }
                // Rotates left by shift, so with "abc" and a shift of 1 the result is "bca"; a
                // shift larger than length would make arraycopy throw.
                if (shift > 0) {
                    state.shift = shift;
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    // The first shift characters move to the end of the result.
                    System.arraycopy(copy, 0, result, length - state.shift, state.shift);
                    System.arraycopy(copy, state.shift, result, 0, length - state.shift);
                }
                // Reversal runs after rotation, so "abc" with shift 1 and reverse set ends as
                // "acb".
                if ((reverse ? 79 : 73) == 79) {
                    int next = stateBase + 123;
                    stateSlot = next % 128;
                    int parity = next % 2;
                    char[] reversed = new char[length];
                    state.index = 0;
                    // The loop again depends on the "t" call advancing state.index, after it has
                    // been reset to 0 just above.
                    while ((state.index < length ? 29 : 8) != 8) {
                        reversed[state.index] = result[length - state.index - 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methodCache.get(29843126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0)
                                        + 473, AndroidCharacter.getMirror('0'),
                                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                        .getMethod("t", Object.class, Object.class);
                                ReflectionCache.methodCache.put(29843126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                    result = reversed;
                }
                // The caller reads the result from out[0], which stays null only when an exception
                // ends the call.
                out[0] = new String(result);
                return;
            }
            try {
                throw null;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable th) {
            // Any failure, checked exceptions included, leaves through rethrow without being
            // wrapped.
            throw rethrow(th);
        }
    }

    /**
     * Delegates to parsePair after moving sequenceB on from sequenceA.
     */
    static Iterable invokeParsePair(String pair) {
        int seq = sequenceA + 107;
        sequenceB = seq % 128;
        int marker = seq % 2 == 0 ? 15 : 0;
        Iterable pairs = parsePair(pair);
        if (marker == 15) {
            try {
                int trap = 22 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return pairs;
    }

    /**
     * Delegates to decodePairs; both counter steps here write only sequenceA.
     */
    static Iterable invokeDecodePairs(String query) {
        int seq = sequenceB + 107;
        sequenceA = seq % 128;
        int parity = seq % 2;
        Iterable pairs = decodePairs(query);
        int next = sequenceB + 93;
        sequenceA = next % 128;
        int nextParity = next % 2;
        return pairs;
    }

    /**
     * Delegates to encodeEntry and updates sequenceB before and after the call.
     */
    static CharSequence invokeEncodeEntry(Map.Entry entry) {
        int seq = sequenceA + 111;
        sequenceB = seq % 128;
        int parity = seq % 2;
        CharSequence encoded = encodeEntry(entry);
        int next = sequenceA + 33;
        sequenceB = next % 128;
        if ((next % 2 == 0 ? 65 : 44) == 44) {
            return encoded;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Because T is erased, the cast does no check at run time, so the original Throwable is thrown
     * as it is even though no checked exception is declared; the RuntimeException return type only
     * lets callers write "throw rethrow(th)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
