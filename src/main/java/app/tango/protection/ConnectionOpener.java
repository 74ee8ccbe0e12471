package app.tango.protection;

import com.welrorel.protection.functional.ThrowingFunction;

import java.net.URL;

final class ConnectionOpener implements ThrowingFunction {
    public static final ConnectionOpener INSTANCE = new ConnectionOpener();

    public ConnectionOpener() {
    }

    @Override
    public final Object apply(Object obj) {
        return HttpRequestExecutor.open((URL) obj);
    }
}
