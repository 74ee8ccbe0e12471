package app.tango.protection;

import com.welrorel.protection.functional.Receiver;

import java.util.concurrent.CountDownLatch;

// Receives one value; protection() blocks until it has arrived.
final class ResultFuture<T> implements Receiver<T> {
    private final CountDownLatch arrived = new CountDownLatch(1);
    private T value;

    @Override
    public void receive(T received) {
        value = received;
        arrived.countDown();
    }

    T protection() {
        boolean interrupted = false;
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
