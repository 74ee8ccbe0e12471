package com.welrorel.protection.model;

/**
 * Two sequences that are encoded together: the names of one kind of account and their authenticator.
 */
public final class AccountGroup {
    public final Iterable<?> accountNames;
    public final Iterable<?> authenticatorPackages;

    /**
     * Both sequences are stored as given, not copied, and are meant to be encoded together.
     */
    public AccountGroup(Iterable<?> accountNames, Iterable<?> authenticatorPackages) {
        this.accountNames = accountNames;
        this.authenticatorPackages = authenticatorPackages;
    }
}
