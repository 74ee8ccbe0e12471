package app.tango.protection;

import android.content.Context;

// Reads the screen orientation of the context's current configuration.
final class ContextDataProvider {
    private final Context context;

    ContextDataProvider(Context context) {
        this.context = context;
    }

    int collect() {
        return context.getResources().getConfiguration().orientation;
    }
}
