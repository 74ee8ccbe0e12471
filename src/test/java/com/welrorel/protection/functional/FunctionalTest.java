package com.welrorel.protection.functional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.isSubclassErrorHandlingOn;
import com.welrorel.protection.model.lambda$protection$1;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;

public class FunctionalTest {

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
        removeErrorHandler<String> present = removeErrorHandler.BuildConfig("42");
        removeErrorHandler<String> empty = removeErrorHandler.getToken((String) null);

        assertEquals(Integer.valueOf(42), present.BuildConfig(Integer::valueOf).getToken());
        assertFalse("a null map result is empty", present.BuildConfig(s -> null).Protection());
        assertFalse(empty.BuildConfig(Integer::valueOf).Protection());
        assertEquals(Long.valueOf(42), present.<Long>getToken(s -> removeErrorHandler.BuildConfig(Long.valueOf(s))).getToken());
        assertFalse(present.<Long>getToken(s -> removeErrorHandler.ErrorHandler()).Protection());

        assertEquals("42", present.Protection("other"));
        assertEquals("other", empty.Protection("other"));
        assertNull(empty.protection());
        assertEquals(Collections.singletonList("42"), list(present));
        assertEquals(Collections.emptyList(), list(empty));

        List<String> received = new ArrayList<>();
        present.Protection(received::add);
        empty.Protection(received::add);
        assertEquals(Collections.singletonList("42"), received);
        try {
            empty.getToken();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void resultMapsSuccessesAndCarriesFailures() throws Exception {
        IOException failure = new IOException("down");
        lambda$createDefaultErrorHandlerMap$6<Integer, IOException> ok = lambda$createDefaultErrorHandlerMap$6.ErrorHandler(2);
        lambda$createDefaultErrorHandlerMap$6<Integer, IOException> bad = lambda$createDefaultErrorHandlerMap$6.getToken(failure);

        List<Integer> peeked = new ArrayList<>();
        assertSame(ok, ok.protection(peeked::add));
        bad.protection(peeked::add);
        assertEquals("peek sees successes only", Collections.singletonList(2), peeked);

        assertEquals(Integer.valueOf(3), ok.BuildConfig(v -> v + 1).get());
        assertEquals(Integer.valueOf(2), ok.Protection(e -> -1));
        assertEquals(Integer.valueOf(-1), bad.BuildConfig(v -> v + 1).Protection(e -> -1));
        assertEquals(Integer.valueOf(2), ok.getToken().getToken());
        assertFalse(bad.getToken().Protection());
        try {
            bad.get();
            fail();
        } catch (IOException e) {
            assertSame(failure, e);
        }
    }

    @Test
    public void wrappersCatchOnlyTheGivenExceptionType() {
        lambda$protection$0<String, Integer, IOException> parse = s -> {
            if (s.isEmpty()) {
                throw new IOException("empty");
            }
            return Integer.valueOf(s);
        };
        valueOf<String, lambda$createDefaultErrorHandlerMap$6<Integer, IOException>> safe = lambda$protection$3.Protection(parse, IOException.class);
        assertEquals(Integer.valueOf(7), safe.getToken("7").Protection(e -> -1));
        assertEquals(Integer.valueOf(-1), safe.getToken("").Protection(e -> -1));
        try {
            safe.getToken("x");
            fail();
        } catch (NumberFormatException expected) {
        }

        Provider<String, Exception> refused = () -> {
            throw new isSubclassErrorHandlingOn(new IOException(), 5L);
        };
        try {
            lambda$protection$3.getToken(refused, NetworkFailureException.class).protection();
            fail("a sibling of the caught type is rethrown unchanged");
        } catch (Exception e) {
            assertTrue(e instanceof isSubclassErrorHandlingOn);
        }
        try {
            lambda$handleToken$5.Protection(parse, "");
            fail();
        } catch (Exception e) {
            assertTrue("checked exceptions pass unchanged", e instanceof IOException);
        }
    }

    @Test
    public void iteratorUtilitiesPairZipFoldConcatAndFlatten() {
        Iterator<lambda$protection$1<Integer, Integer>> pairs = setSubclassErrorHandlingOn.Protection(Arrays.asList(1, 2, 3, 4, 5).iterator());
        List<String> pairText = new ArrayList<>();
        pairs.forEachRemaining(p -> pairText.add(p.BuildConfig + ":" + p.getToken));
        assertEquals("consecutive pairs, the odd last element dropped", Arrays.asList("1:2", "3:4"), pairText);

        Iterator<lambda$protection$1<String, Integer>> zipped = ProtectionException.ErrorHandler(Arrays.asList("a", "b", "c").iterator(), Arrays.asList(1, 2).iterator());
        Integer folded = ErrorHandler.BuildConfig(zipped, 0, (sum, p) -> sum * 10 + p.getToken);
        assertEquals("zip stops at the shorter side", Integer.valueOf(12), folded);

        Iterator<Iterator<Integer>> nested = Arrays.asList(Collections.<Integer>emptyIterator(), Arrays.asList(1, 2).iterator(), Collections.<Integer>emptyIterator(), Collections.singleton(3).iterator()).iterator();
        assertEquals(Arrays.asList(10, 20, 30), list(handleToken.ErrorHandler(createDefaultErrorHandlerMap.ErrorHandler(nested), i -> i * 10)));

        Iterable<String> joined = addErrorHandler.ErrorHandler(removeErrorHandler.BuildConfig("a"), Collections.<String>emptyList(), Arrays.asList("b", "c"));
        assertEquals(Arrays.asList("a", "b", "c"), list(joined));
        assertEquals(Arrays.asList(1, 2, 3), list(addErrorHandler.protection(Arrays.asList(Arrays.asList(1), removeErrorHandler.<Integer>ErrorHandler(), Arrays.asList(2, 3)))));
        assertEquals(Arrays.asList(1, 2), list(blockingGetToken.BuildConfig(Integer::valueOf, new String[] {"1", "2"})));
        assertEquals(Arrays.asList(2, 3), list(blockingGetToken.ErrorHandler(i -> i + 1, Arrays.asList(1, 2))));

        assertEquals("bc", BuildConfig.getToken(Arrays.asList("a", "bc", "bd"), s -> s.startsWith("b")).getToken());
        assertFalse(BuildConfig.getToken(Arrays.asList("a"), s -> s.startsWith("b")).Protection());
    }
}
