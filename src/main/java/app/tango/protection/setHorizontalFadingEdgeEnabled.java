package app.tango.protection;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.model.createDefaultErrorHandlerMap;

final class setHorizontalFadingEdgeEnabled implements Receiver {
    private final setAccessibilityHeading heading;

    public setHorizontalFadingEdgeEnabled(setAccessibilityHeading heading) {
        this.heading = heading;
    }

    @Override
    public final void BuildConfig(Object obj) {
        setOutlineAmbientShadowColor.access$16900(heading, (createDefaultErrorHandlerMap) obj);
    }
}
