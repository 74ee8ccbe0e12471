package app.tango.protection;

/**
 * What PayloadFunction writes: an identity and a status.
 */
interface PayloadSource {
    PayloadStatus status();

    PayloadIdentity identity();
}
