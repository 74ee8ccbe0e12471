package app.tango.protection;

import java.util.function.Consumer;

final class setHorizontalScrollbarThumbDrawable implements Consumer {
    private final setVerticalScrollbarPosition position;
    private final setSaveFromParentEnabled saveEnabled;

    public setHorizontalScrollbarThumbDrawable(setVerticalScrollbarPosition position, setSaveFromParentEnabled saveEnabled) {
        this.position = position;
        this.saveEnabled = saveEnabled;
    }

    @Override
    public final void accept(Object obj) {
        setVerticalScrollbarPosition.access$18300(position, saveEnabled, (setOnTouchListener) obj);
    }
}
