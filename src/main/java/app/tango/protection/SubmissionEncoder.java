package app.tango.protection;

import com.welrorel.protection.model.lambda$protection$0;

final class SubmissionEncoder implements com.welrorel.protection.functional.valueOf<lambda$protection$0, Payload> {
    static final SubmissionEncoder INSTANCE = new SubmissionEncoder();

    @Override
    public Payload getToken(lambda$protection$0 submission) {
        return setAnimationMatrix.setupSession(submission);
    }
}
