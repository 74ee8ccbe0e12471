package app.tango.protection;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.Submission;

/**
 * Shared through INSTANCE; apply keeps no state and hands the submission to
 * SubmissionPayloads.build.
 */
final class SubmissionEncoder implements Function<Submission, Payload> {
    static final SubmissionEncoder INSTANCE = new SubmissionEncoder();

    @Override
    public Payload apply(Submission submission) {
        return SubmissionPayloads.build(submission);
    }
}
