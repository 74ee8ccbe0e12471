package app.tango.protection;

interface PayloadStatus {
    /**
     * Written as an Integer entry; isActive is written as a Boolean.
     */
    int code();

    boolean isActive();
}
