package app.tango.protection;

import com.welrorel.protection.functional.Supplier;

import java.util.concurrent.Executor;

final class DispatchTask implements Runnable {
    private final ObserverList list;
    private final Executor executor;
    private final Supplier supplier;

    DispatchTask(ObserverList list, Executor executor, Supplier supplier) {
        this.list = list;
        this.executor = executor;
        this.supplier = supplier;
    }

    @Override
    public void run() {
        list.dispatch(executor, supplier);
    }
}
