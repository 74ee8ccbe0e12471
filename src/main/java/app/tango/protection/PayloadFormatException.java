package app.tango.protection;

// A payload or response whose text is not the JSON that its parser expects.
public final class PayloadFormatException extends Exception {
    /**
     * Always created with the underlying cause.
     */
    PayloadFormatException(Throwable cause) {
        super(cause);
    }
}
