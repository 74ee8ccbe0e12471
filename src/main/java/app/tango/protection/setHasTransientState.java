package app.tango.protection;

import com.welrorel.protection.functional.lambda$protection$0;

import java.net.URL;

final class setHasTransientState implements lambda$protection$0 {
    public static final setHasTransientState INSTANCE = new setHasTransientState();

    public setHasTransientState() {
    }

    @Override
    public final Object BuildConfig(Object obj) {
        return HttpRequestExecutor.access$16900((URL) obj);
    }
}
