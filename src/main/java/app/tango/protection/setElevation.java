package app.tango.protection;

import com.welrorel.protection.functional.Function;

import java.util.Map;

final class setElevation implements Function {
    public static final setElevation INSTANCE = new setElevation();

    public setElevation() {
    }

    @Override
    public final Object apply(Object obj) {
        return TimingPayloads.toEntry((Map.Entry) obj);
    }
}
