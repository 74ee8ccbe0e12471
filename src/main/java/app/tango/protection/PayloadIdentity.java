package app.tango.protection;

/**
 * PayloadFunction writes both values as the first two payload entries.
 */
interface PayloadIdentity {
    Object primaryValue();

    Object secondaryValue();
}
