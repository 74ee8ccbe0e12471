package app.tango.protection;

import java.util.concurrent.Executor;

import com.welrorel.protection.functional.Receiver;

public final class Receivers {

    /** A receiver that hands each value to the given one on the executor. */
    public static <T> Receiver<T> dispatching(final Receiver<T> receiver, final Executor executor) {
        // Returns at once; delivery happens when the executor runs the task, possibly on another
        // thread.
        return value -> executor.execute(() -> receiver.receive(value));
    }
}
