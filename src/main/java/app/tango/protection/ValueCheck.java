package app.tango.protection;

import com.welrorel.protection.functional.valueOf;
import com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6;

final class ValueCheck implements valueOf {
    private final ObserverList.Notifier notifier;

    ValueCheck(ObserverList.Notifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public Object getToken(Object value) {
        return notifier.matches((lambda$createDefaultErrorHandlerMap$6) value);
    }
}
