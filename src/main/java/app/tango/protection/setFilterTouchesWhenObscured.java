package app.tango.protection;

import com.welrorel.protection.functional.Function;

final class setFilterTouchesWhenObscured implements Function {
    public static final setFilterTouchesWhenObscured INSTANCE = new setFilterTouchesWhenObscured();

    public setFilterTouchesWhenObscured() {
    }

    @Override
    public final Object apply(Object obj) {
        return UrlCodec.invokeDecodePairs((String) obj);
    }
}
