package app.tango.protection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welrorel.protection.model.Expiring;

import org.junit.Test;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

// ObserverList as Protection builds it: a supplier of timed values, an executor and a clock.
public class ObserverListTest {
    private static final long TTL = 1000L;

    private final AtomicLong now = new AtomicLong(5000L);
    private final ArrayDeque<Runnable> queued = new ArrayDeque<>();
    private final List<String> fetched = new ArrayList<>();
    /**
     * Each fetch records its value and stamps it with the fake time, so tests can count fetches
     * and control expiry.
     */
    private final ObserverList<String> list = new ObserverList<>(() -> {
        String value = "value" + (fetched.size() + 1);
        fetched.add(value);
        return new Expiring<>(value, now.get(), TTL);
    }, queued::add, now::get);

    /**
     * This runs tasks until none are left, including any queued by a running task.
     */
    private void runQueued() {
        while (!queued.isEmpty()) {
            queued.poll().run();
        }
    }

    private static List<Expiring<String>> receiveInto(
            ObserverList<String> list, int count) {
        List<Expiring<String>> received = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.addReceiver(received::add);
        }
        return received;
    }

    @Test
    public void fetchesOnceOnFlushAndHandsTheSameValueToEveryReceiver() {
        list.flush();
        List<Expiring<String>> waiting = receiveInto(list, 2);
        // The fetch is only queued, so nothing arrives until the executor runs.
        assertTrue(waiting.isEmpty());
        runQueued();
        assertEquals(List.of("value1"), fetched);
        assertEquals(2, waiting.size());
        // One fetch serves both receivers with the very same instance.
        assertSame(waiting.get(0), waiting.get(1));

        // While the value is valid, a receiver gets it at once and a flush fetches nothing.
        List<Expiring<String>> late = receiveInto(list, 1);
        list.flush();
        runQueued();
        assertSame(waiting.get(0), late.get(0));
        assertEquals(1, fetched.size());
    }

    @Test
    public void refetchesAfterTheValueExpires() {
        list.flush();
        runQueued();
        // Now moves to 7000, past value1's expiry at 6000.
        now.addAndGet(2 * TTL);
        List<Expiring<String>> received = receiveInto(list, 1);
        runQueued();
        assertEquals(List.of("value1", "value2"), fetched);
        assertEquals("value2", received.get(0).value());
    }

    @Test
    public void awaitValueBlocksUntilAValueArrives() throws Exception {
        AtomicReference<Expiring<String>> result = new AtomicReference<>();
        Thread waiter = new Thread(() -> result.set(list.awaitValue()));
        waiter.start();
        long deadline = System.currentTimeMillis() + 5000;
        // Wait, for at most 5 seconds, until the waiter blocks, so the flush surely comes after it
        // starts waiting.
        while (waiter.getState() != Thread.State.WAITING && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
        assertEquals(Thread.State.WAITING, waiter.getState());

        list.flush();
        runQueued();
        // The join is bounded, so a hang fails the test instead of stalling it.
        waiter.join(5000);
        assertEquals("value1", result.get().value());
    }
}
