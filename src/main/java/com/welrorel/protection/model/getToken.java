package com.welrorel.protection.model;

/**
 * The challenge of the first server answer: the seed of the payload and the id sent back.
 */
public final class getToken {
    public final lambda$protection$4 protection;
    public final access$100 Protection;

    public getToken(lambda$protection$4 protection, access$100 Protection) {
        this.protection = protection;
        this.Protection = Protection;
    }
}
