package app.tango.protection;

import static org.junit.Assert.assertEquals;

import com.welrorel.protection.functional.Receiver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ReceiversTest {

    @Test
    public void handsEachValueOverOnTheExecutor() {
        final List<Runnable> queued = new ArrayList<>();
        final List<String> received = new ArrayList<>();
        final Receiver<String> receiver = Receivers.dispatching(received::add, queued::add);

        receiver.BuildConfig("a");
        assertEquals(0, received.size());
        queued.get(0).run();
        assertEquals(List.of("a"), received);
    }
}
