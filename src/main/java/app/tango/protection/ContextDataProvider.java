package app.tango.protection;

import android.content.Context;
import android.os.PowerManager;

// Reads the state of the context: its screen orientation and whether the device is interactive.
final class ContextDataProvider {
    private final Context context;

    ContextDataProvider(Context context) {
        this.context = context;
    }

    PayloadStatus collect() {
        final int orientation = context.getResources().getConfiguration().orientation;
        final boolean interactive = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive();
        return new PayloadStatus() {
            @Override
            public int code() {
                return orientation;
            }

            @Override
            public boolean isActive() {
                return interactive;
            }
        };
    }
}
