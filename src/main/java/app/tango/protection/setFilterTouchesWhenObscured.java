package app.tango.protection;

import com.welrorel.protection.functional.valueOf;

final class setFilterTouchesWhenObscured implements valueOf {
    public static final setFilterTouchesWhenObscured INSTANCE = new setFilterTouchesWhenObscured();

    public setFilterTouchesWhenObscured() {
    }

    @Override
    public final Object getToken(Object obj) {
        return UrlCodec.invokeDecodePairs((String) obj);
    }
}
