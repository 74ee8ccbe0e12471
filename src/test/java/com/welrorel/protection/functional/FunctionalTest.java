package com.welrorel.protection.functional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.isSubclassErrorHandlingOn;
import com.welrorel.protection.model.Pair;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;

public class FunctionalTest {

    /**
     * There are two overloads: one for an Iterable, such as Optional, and one for a bare Iterator.
     */
    private static <T> List<T> list(Iterable<T> iterable) {
        List<T> result = new ArrayList<>();
        iterable.forEach(result::add);
        return result;
    }

    private static <T> List<T> list(Iterator<T> iterator) {
        List<T> result = new ArrayList<>();
        iterator.forEachRemaining(result::add);
        return result;
    }

    @Test
    public void optionalMapsFlatMapsAndIteratesAsZeroOrOneElement() {
        Optional<String> present = Optional.of("42");
        // ofNullable of null gives the empty optional.
        Optional<String> empty = Optional.ofNullable((String) null);

        assertEquals(Integer.valueOf(42), present.map(Integer::valueOf).get());
        assertFalse("a null map result is empty", present.map(s -> null).isPresent());
        assertFalse(empty.map(Integer::valueOf).isPresent());
        assertEquals(Long.valueOf(42), present.<Long>flatMap(s -> Optional.of(Long.valueOf(s))).get());
        assertFalse(present.<Long>flatMap(s -> Optional.empty()).isPresent());

        assertEquals("42", present.orElse("other"));
        assertEquals("other", empty.orElse("other"));
        // orNull gives null for an empty optional, unlike get, which throws.
        assertNull(empty.orNull());
        // An Optional iterates as zero or one element.
        assertEquals(Collections.singletonList("42"), list(present));
        assertEquals(Collections.emptyList(), list(empty));

        List<String> received = new ArrayList<>();
        present.ifPresent(received::add);
        empty.ifPresent(received::add);
        assertEquals(Collections.singletonList("42"), received);
        try {
            empty.get();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void resultMapsSuccessesAndCarriesFailures() throws Exception {
        IOException failure = new IOException("down");
        Result<Integer, IOException> ok = Result.success(2);
        Result<Integer, IOException> bad = Result.failure(failure);

        List<Integer> peeked = new ArrayList<>();
        // onSuccess returns the same result, so calls can be chained.
        assertSame(ok, ok.onSuccess(peeked::add));
        bad.onSuccess(peeked::add);
        assertEquals("peek sees successes only", Collections.singletonList(2), peeked);

        assertEquals(Integer.valueOf(3), ok.map(v -> v + 1).get());
        assertEquals(Integer.valueOf(2), ok.recover(e -> -1));
        // map skips a failure, so recover supplies -1.
        assertEquals(Integer.valueOf(-1), bad.map(v -> v + 1).recover(e -> -1));
        assertEquals(Integer.valueOf(2), ok.toOptional().get());
        assertFalse(bad.toOptional().isPresent());
        try {
            bad.get();
            fail();
        } catch (IOException e) {
            // get rethrows the stored exception itself, not a wrapper.
            assertSame(failure, e);
        }
    }

    @Test
    public void wrappersCatchOnlyTheGivenExceptionType() {
        ThrowingFunction<String, Integer, IOException> parse = s -> {
            if (s.isEmpty()) {
                throw new IOException("empty");
            }
            return Integer.valueOf(s);
        };
        // Only IOException is turned into a failure result; other exceptions propagate.
        Function<String, Result<Integer, IOException>> safe = Results.fromFunction(parse, IOException.class);
        assertEquals(Integer.valueOf(7), safe.apply("7").recover(e -> -1));
        assertEquals(Integer.valueOf(-1), safe.apply("").recover(e -> -1));
        try {
            // NumberFormatException is not an IOException, so it escapes the wrapper.
            safe.apply("x");
            fail();
        } catch (NumberFormatException expected) {
        }

        Provider<String, Exception> refused = () -> {
            // This is a sibling of NetworkFailureException under ProtectionException, so catching
            // the one does not catch the other.
            throw new isSubclassErrorHandlingOn(new IOException(), 5L);
        };
        try {
            Results.fromProvider(refused, NetworkFailureException.class).get();
            fail("a sibling of the caught type is rethrown unchanged");
        } catch (Exception e) {
            assertTrue(e instanceof isSubclassErrorHandlingOn);
        }
        try {
            // Unchecked.apply lets the checked IOException through as it is.
            Unchecked.apply(parse, "");
            fail();
        } catch (Exception e) {
            assertTrue("checked exceptions pass unchanged", e instanceof IOException);
        }
    }

    @Test
    public void iteratorUtilitiesPairZipFoldConcatAndFlatten() {
        Iterator<Pair<Integer, Integer>> pairs = Pairing.pairs(Arrays.asList(1, 2, 3, 4, 5).iterator());
        List<String> pairText = new ArrayList<>();
        pairs.forEachRemaining(p -> pairText.add(p.first + ":" + p.second));
        assertEquals("consecutive pairs, the odd last element dropped", Arrays.asList("1:2", "3:4"), pairText);

        Iterator<Pair<String, Integer>> zipped = Zip.zip(Arrays.asList("a", "b", "c").iterator(), Arrays.asList(1, 2).iterator());
        // zip gives (a,1) and (b,2); folding sum * 10 + second gives 0 * 10 + 1 = 1, then 1 * 10 +
        // 2 = 12.
        Integer folded = Fold.foldLeft(zipped, 0, (sum, p) -> sum * 10 + p.second);
        assertEquals("zip stops at the shorter side", Integer.valueOf(12), folded);

        // Empty inner iterators are skipped, and the rest are walked in order.
        Iterator<Iterator<Integer>> nested = Arrays.asList(Collections.<Integer>emptyIterator(), Arrays.asList(1, 2).iterator(), Collections.<Integer>emptyIterator(), Collections.singleton(3).iterator()).iterator();
        assertEquals(Arrays.asList(10, 20, 30), list(IteratorMapping.map(IteratorConcat.concat(nested), i -> i * 10)));

        // Concat takes optionals and collections alike as iterables.
        Iterable<String> joined = Concat.concat(Optional.of("a"), Collections.<String>emptyList(), Arrays.asList("b", "c"));
        assertEquals(Arrays.asList("a", "b", "c"), list(joined));
        // flatten skips the empty optional.
        assertEquals(Arrays.asList(1, 2, 3), list(Concat.flatten(Arrays.asList(Arrays.asList(1), Optional.<Integer>empty(), Arrays.asList(2, 3)))));
        assertEquals(Arrays.asList(1, 2), list(Mapping.map(Integer::valueOf, new String[] {"1", "2"})));
        assertEquals(Arrays.asList(2, 3), list(Mapping.map(i -> i + 1, Arrays.asList(1, 2))));

        // first returns the earliest match, bc, not bd.
        assertEquals("bc", Search.first(Arrays.asList("a", "bc", "bd"), s -> s.startsWith("b")).get());
        // With no match, first gives an empty optional.
        assertFalse(Search.first(Arrays.asList("a"), s -> s.startsWith("b")).isPresent());
    }
}
