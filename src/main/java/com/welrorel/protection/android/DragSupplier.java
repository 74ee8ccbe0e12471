package com.welrorel.protection.android;

import com.welrorel.protection.functional.valueOf;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.isSubclassErrorHandlingOn;

/**
 * Captures all six arguments at construction so the whole step runs lazily on each protection().
 */
final class DragSupplier implements isSubclassErrorHandlingOn {

    private final valueOf mapper;
    private final isSubclassErrorHandlingOn supplier;
    private final Receiver receiver;
    private final boolean flag;
    private final Receiver errorReceiver;
    private final isSubclassErrorHandlingOn fallback;

    public DragSupplier(final valueOf mapper, final isSubclassErrorHandlingOn supplier, final Receiver receiver, final boolean flag, final Receiver errorReceiver, final isSubclassErrorHandlingOn fallback) {
        this.mapper = mapper;
        this.supplier = supplier;
        this.receiver = receiver;
        this.flag = flag;
        this.errorReceiver = errorReceiver;
        this.fallback = fallback;
    }

    @Override
    public Object protection() {
        // The arguments are forwarded in the same order the constructor received them, so swapping
        // the two Supplier or the two Receiver fields would silently change behaviour. Nothing is
        // cached between calls.
        return Protection.access$21800(this.mapper, this.supplier, this.receiver, this.flag, this.errorReceiver, this.fallback);
    }
}
