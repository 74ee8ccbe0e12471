package app.tango.protection;

import com.welrorel.protection.functional.ThrowingFunction;

import java.net.URL;

final class setHasTransientState implements ThrowingFunction {
    public static final setHasTransientState INSTANCE = new setHasTransientState();

    public setHasTransientState() {
    }

    @Override
    public final Object apply(Object obj) {
        return HttpRequestExecutor.access$16900((URL) obj);
    }
}
