package app.tango.protection;

import android.util.Log;

import com.welrorel.protection.functional.Receiver;

// Writes each error line to the Android log.
final class ErrorLog implements Receiver<String> {
    static final Receiver<String> receiver = new ErrorLog();

    @Override
    public void receive(String line) {
        Log.e("Protection", line);
    }
}
