package app.tango.protection;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.Either;
import com.welrorel.protection.model.Expiring;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches one value and queues receivers that ask for it before a usable value exists. The value is
 * fetched at most once per empty-to-waiting change of the snapshot.
 */
public final class ObserverList<T> implements Receiver, Supplier {
    private static int state = 1;
    private static int sequence;
    private final Runnable flushTask;
    private final Supplier<Long> clock;
    // Holds either the current value or the receivers still waiting for one.
    private final AtomicReference<Either<Expiring<T>, List<Receiver<Expiring<T>>>>> snapshot;

    public ObserverList(Supplier<Expiring<T>> getValue, Executor executor, Supplier<Long> clock) {
        // Starts with an empty waiting list; flush() starts the first fetch.
        this.snapshot = new AtomicReference<>(Either.ofRight(Collections.emptyList()));
        this.clock = clock;
        this.flushTask = new DispatchTask(this, executor, getValue);
    }

    /**
     * The callback runs on the given executor, never on the caller's thread.
     */
    final void dispatch(Executor executor, Supplier callback) {
        executor.execute(new Notifier(callback));
        int i = state;
        int i1 = (i & 93) - ~-(-(i | 93)) - 1;
        sequence = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Blocks until a receiver callback fills the future. It returns at once when a cached value
     * passes the timeout check.
     */
    public final Expiring<T> awaitValue() {
        ResultFuture<Expiring<T>> future = new ResultFuture<>();
        addReceiver(future);
        Expiring<T> value = future.await();
        int i = state + 67 - 1;
        int i1 = ~i + ((i & ~0) << 1);
        sequence = i1 % 128;
        int i2 = i1 % 2;
        return value;
    }

    public final ObserverList<T> flush() {
        int i = state;
        int i1 = (i & 96) + (i | 96);
        int i2 = 1;
        int i3 = ((i1 | -1) << 1) - ~i1;
        sequence = i3 % 128;
        if ((i3 % 2 != 0 ? 38 : 44) != 44) {
            this.flushTask.run();
            try {
                int i4 = 89 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.flushTask.run();
        }
        int i4 = sequence;
        int i5 = i4 & 61;
        int i6 = ((i4 ^ 61 | i5) << 1) - ((i4 | 61) & ~i5);
        state = i6 % 128;
        if ((i6 % 2 != 0 ? 0 : i2) == 0) {
            return this;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Lock-free update of the snapshot. The loop re-reads and retries whenever another thread
     * changed the snapshot between get and compareAndSet, so no receiver is lost or added twice.
     */
    public final void addReceiver(Receiver<Expiring<T>> receiver) {
        while (true) {
            Either oldSnapshot = this.snapshot.get();
            // The snapshot holds either a value or a list of waiting receivers, never both. This
            // picks which one.
            int i = oldSnapshot.isLeft() ? 66 : 65;
            int i1 = 5;
            Either newSnapshot;
            boolean listAdded;
            if (i != 65) {
                int i3 = sequence;
                int i4 = (i3 & 75) + (i3 | 75);
                state = i4 % 128;
                if ((i4 % 2 == 0 ? 0 : 1) == 0) {
                    ((Expiring) oldSnapshot.left.get())
                            .isValidAt(this.clock.get().longValue());
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // A cached value is handed out only if it passes the check against the current
                // timeout value. Otherwise it is dropped and a new fetch is started.
                Expiring flagFlip = (Expiring) oldSnapshot.left.get();
                if ((flagFlip.isValidAt(this.clock.get().longValue()) ? 1 : 0) == 1) {
                    int i5 = sequence;
                    int i6 = (i5 & 21) + (i5 | 21);
                    state = i6 % 128;
                    int i7 = i6 % 2;
                    // Delivered directly without touching the snapshot, so no fetch is triggered.
                    receiver.receive(flagFlip);
                    int i8 = sequence + 97 - 1 - 0 - 1;
                    state = i8 % 128;
                    int i9 = i8 % 2;
                    return;
                }
                // Replaces the rejected value with a waiting list that holds only this receiver.
                // Because the list went from empty to waiting, this caller has to start the fetch.
                newSnapshot = Either.ofRight(Collections.singletonList(receiver));
                int i5 = sequence;
                int i6 = (i5 & 5) + (i5 | 5);
                state = i6 % 128;
                int i7 = i6 % 2;
                // Marks that this call must run the flush after a successful swap.
                listAdded = true;
            } else {
                // A list already exists, so a fetch is already pending. Only append, and do not
                // flush again.
                List oldList = (List) oldSnapshot.right.get();
                // Capacity is one more than the old size, so the add never resizes.
                List newList = new ArrayList<>(oldList.size() + 1);
                // Copies the list instead of changing it in place. Other threads may still be
                // reading the old snapshot, and the initial empty list cannot be changed.
                newList.addAll(oldList);
                newList.add(receiver);
                newSnapshot = Either.ofRight(newList);
                int i6 = state;
                int i7 = i6 ^ 123;
                int i8 = -(-((i6 & 123) << 1));
                int i9 = (i7 & i8) + (i8 | i7);
                sequence = i9 % 128;
                int i10 = i9 % 2;
                listAdded = false;
            }
            // On failure the list built above is thrown away and the whole decision is made again
            // against the fresh snapshot.
            if ((this.snapshot.compareAndSet(oldSnapshot, newSnapshot) ? 0 : 1) != 0) {
                continue;
            }
            int i3 = sequence;
            int i4 = (i3 & 70) + (i3 | 70) - 0 - 1;
            state = i4 % 128;
            // The flush runs only after the swap succeeded. Running it earlier could let the
            // notifier drain the list before this receiver was added to it.
            runFlush: {
                if ((i4 % 2 == 0 ? 18 : 97) != 97) {
                    int i5;
                    try {
                        int i6 = 6 / 0;
                        i5 = listAdded ? 55 : 85;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (i5 == 85) {
                        break runFlush;
                    }
                } else if ((listAdded ? 29 : 42) != 29) {
                    break runFlush;
                }
                int i5 = i3 & 117;
                int i6 = i5 - ~(i3 ^ 117 | i5) - 1;
                state = i6 % 128;
                if ((i6 % 2 != 0 ? 97 : i1) != 97) {
                    this.flushTask.run();
                    try {
                        ((Object) null).hashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                this.flushTask.run();
            }
            int i5 = state;
            int i6 = (i5 & ~119 | ~i5 & 119) - ~((i5 & 119) << 1) - 1;
            sequence = i6 % 128;
            int i7 = i6 % 2;
            return;
        }
    }

    @Override
    public final void receive(Object t) {
        int i = state;
        int i1 = (i ^ 105 | i & 105) << 1;
        int i2 = -(~i & 105 | i & ~105);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        sequence = i3 % 128;
        int i4 = i3 % 2 != 0 ? 1 : 0;
        addReceiver((Receiver) t);
        if (i4 != 1) {
            return;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Object get() {
        int i = state;
        int i1 = i & ~109 | ~i & 109;
        int i2 = (i & 109) << 1;
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        sequence = i3 % 128;
        int i4 = i3 % 2;
        Expiring<T> value = awaitValue();
        int i5 = state;
        int i6 = i5 | 91;
        int i7 = (i6 << 1) - ~-(~(i5 & 91) & i6) - 1;
        sequence = i7 % 128;
        int i8 = i7 % 2;
        return value;
    }

    /**
     * Fetches a new value and drains all waiting receivers in one atomic swap.
     */
    final class Notifier implements Runnable {
        private static int innerState = 1;
        private static int innerSequence;
        private final Supplier<Expiring<T>> callback;

        private Notifier(Supplier<Expiring<T>> callback) {
            this.callback = callback;
        }

        @Override
        public final void run() {
            // Fetches a fresh value when the cached one is missing or no longer valid, then hands it to the waiting receivers.
            if ((!((Boolean) ObserverList.this.snapshot.get().left
                    .map(new ValueCheck(this)).orElse(Boolean.FALSE)).booleanValue() ? 65 : 37) != 37) {
                int seq = innerSequence;
                int i = seq & 21;
                int i1 = i + (seq ^ 21 | i);
                innerState = i1 % 128;
                Expiring<T> callbackResult;
                Iterator iterator;
                if ((i1 % 2 == 0 ? 84 : 1) != 84) {
                    // getAndSet both installs the new value and takes away the old list. A
                    // receiver added after this point sees the value instead of waiting.
                    callbackResult = this.callback.get();
                    // If the old snapshot held a value rather than a list, the empty default means
                    // nobody is notified.
                    iterator = ((List) ((Either) ObserverList.this.snapshot
                            .getAndSet(Either.ofLeft(callbackResult))).right
                            .orElse(Collections.emptyList())).iterator();
                } else {
                    callbackResult = this.callback.get();
                    iterator = ((List) ((Either) ObserverList.this.snapshot
                            .getAndSet(Either.ofLeft(callbackResult))).right
                            .orElse(Collections.emptyList())).iterator();
                    try {
                        int i2 = 65 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Receivers are called in the order they were queued, outside any lock, on the
                // executor's thread.
                while ((iterator.hasNext() ? 62 : 98) == 62) {
                    int seq2 = innerSequence;
                    int i2 = (seq2 & 83) + (seq2 | 83);
                    innerState = i2 % 128;
                    if ((i2 % 2 == 0 ? 79 : 56) == 56) {
                        ((Receiver) iterator.next()).receive(callbackResult);
                        continue;
                    }
                    ((Receiver) iterator.next()).receive(callbackResult);
                    try {
                        ((Object) null).hashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int current = innerState;
            int i = ((current | 75) << 1) - (current ^ 75);
            innerSequence = i % 128;
            if ((i % 2 != 0 ? 40 : 2) != 2) {
                try {
                    int i1 = 44 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        /**
         * Predicate used on the cached value. The timeout is read again on every call, so a change
         * to it affects values that are already cached.
         */
        final Boolean matches(Expiring value) {
            int i = innerState + 107;
            innerSequence = i % 128;
            if ((i % 2 != 0 ? 88 : 1) != 88) {
                return value.isValidAt(ObserverList.this.clock.get().longValue());
            }
            Boolean.valueOf(value.isValidAt(ObserverList.this.clock.get().longValue()));
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
