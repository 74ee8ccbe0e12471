package app.tango.protection;

import com.welrorel.protection.functional.valueOf;

import java.util.Map;

final class setElevation implements valueOf {
    public static final setElevation INSTANCE = new setElevation();

    public setElevation() {
    }

    @Override
    public final Object getToken(Object obj) {
        return TimingPayloads.toEntry((Map.Entry) obj);
    }
}
