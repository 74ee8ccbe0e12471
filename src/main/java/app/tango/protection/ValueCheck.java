package app.tango.protection;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.Expiring;

final class ValueCheck implements Function {
    private final ObserverList.Notifier notifier;

    ValueCheck(ObserverList.Notifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public Object apply(Object value) {
        // The cast throws unless the value is an Expiring or null; matching uses the notifier
        // given at construction.
        return notifier.matches((Expiring) value);
    }
}
