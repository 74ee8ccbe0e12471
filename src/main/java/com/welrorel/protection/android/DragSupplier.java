package com.welrorel.protection.android;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Supplier;

/**
 * Captures all six arguments at construction so the whole step runs lazily on each protection().
 */
final class DragSupplier implements Supplier {

    private final Function mapper;
    private final Supplier supplier;
    private final Receiver receiver;
    private final boolean flag;
    private final Receiver errorReceiver;
    private final Supplier fallback;

    public DragSupplier(final Function mapper, final Supplier supplier, final Receiver receiver, final boolean flag, final Receiver errorReceiver, final Supplier fallback) {
        this.mapper = mapper;
        this.supplier = supplier;
        this.receiver = receiver;
        this.flag = flag;
        this.errorReceiver = errorReceiver;
        this.fallback = fallback;
    }

    @Override
    public Object get() {
        // The arguments are forwarded in the same order the constructor received them, so swapping
        // the two Supplier or the two Receiver fields would silently change behaviour. Nothing is
        // cached between calls.
        return Protection.access$21800(this.mapper, this.supplier, this.receiver, this.flag, this.errorReceiver, this.fallback);
    }
}
