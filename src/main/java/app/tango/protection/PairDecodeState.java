package app.tango.protection;

// State of SubmissionPayloads' string decoder.
final class PairDecodeState {
    /**
     * Starts at zero when a new state is created.
     */
    int position;
}
