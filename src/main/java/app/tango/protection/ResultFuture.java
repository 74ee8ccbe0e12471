package app.tango.protection;

import com.welrorel.protection.functional.Receiver;

import java.util.concurrent.CountDownLatch;

// Receives one value; await() blocks until it has arrived.
final class ResultFuture<T> implements Receiver<T> {
    private final CountDownLatch arrived = new CountDownLatch(1);
    private T value;

    @Override
    public void receive(T received) {
        // A later receive overwrites the value after the latch is open, so waiting threads may see
        // either value.
        value = received;
        arrived.countDown();
    }

    T await() {
        boolean interrupted = false;
        // Waits without giving up on interrupt. The interrupt is remembered and restored on exit
        // so the caller still sees it.
        while (true) {
            try {
                arrived.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        return value;
    }
}
