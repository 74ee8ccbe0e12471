package com.welrorel.protection.android;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Supplier;

/**
 * Captures all six arguments at construction so the whole step runs lazily on each get().
 */
final class TokenFetchSupplier implements Supplier {

    private final Function tokenFetcher;
    private final Supplier storedTokenSource;
    private final Receiver tokenSink;
    private final boolean verbose;
    private final Receiver logHandler;
    private final Supplier clock;

    /**
     * Every argument is stored unchanged and is read only in get(). The fetch, the stored-token
     * read and any logging therefore happen on each get() call, never here. The flag and the
     * receivers are fixed for the life of the instance.
     */
    public TokenFetchSupplier(final Function tokenFetcher, final Supplier storedTokenSource, final Receiver tokenSink, final boolean verbose, final Receiver logHandler, final Supplier clock) {
        this.tokenFetcher = tokenFetcher;
        this.storedTokenSource = storedTokenSource;
        this.tokenSink = tokenSink;
        this.verbose = verbose;
        this.logHandler = logHandler;
        this.clock = clock;
    }

    @Override
    public Object get() {
        // The arguments are forwarded in the same order the constructor received them, so swapping
        // the two Supplier or the two Receiver fields would silently change behaviour. Nothing is
        // cached between calls.
        return Protection.fetch(this.tokenFetcher, this.storedTokenSource, this.tokenSink, this.verbose, this.logHandler, this.clock);
    }
}
