package app.tango.protection;

import com.welrorel.protection.functional.isSubclassErrorHandlingOn;

import java.util.concurrent.Executor;

final class DispatchTask implements Runnable {
    private final ObserverList list;
    private final Executor executor;
    private final isSubclassErrorHandlingOn supplier;

    DispatchTask(ObserverList list, Executor executor, isSubclassErrorHandlingOn supplier) {
        this.list = list;
        this.executor = executor;
        this.supplier = supplier;
    }

    @Override
    public void run() {
        list.dispatch(executor, supplier);
    }
}
