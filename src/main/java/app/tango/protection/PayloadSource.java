package app.tango.protection;

/**
 * What PayloadFunction writes: an identity and a status (a Decoder).
 */
interface PayloadSource {
    /**
     * PayloadFunction.toPayload reads both once, before writing any entry.
     */
    PayloadStatus status();

    PayloadIdentity identity();
}
