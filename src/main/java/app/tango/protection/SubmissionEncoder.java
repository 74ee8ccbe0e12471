package app.tango.protection;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.lambda$protection$0;

final class SubmissionEncoder implements Function<lambda$protection$0, Payload> {
    static final SubmissionEncoder INSTANCE = new SubmissionEncoder();

    @Override
    public Payload apply(lambda$protection$0 submission) {
        return setAnimationMatrix.setupSession(submission);
    }
}
