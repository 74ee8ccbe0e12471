package app.tango.protection;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

// Records the events of one sensor type, delivered on the handler's thread.
final class SensorRecorder implements SensorEventListener {
    private final int type;
    private final List<float[]> samples = new ArrayList<>();
    /**
     * Null until register runs, and still null afterwards when the device has no sensor of this
     * type.
     */
    private Sensor sensor;

    SensorRecorder(int type) {
        this.type = type;
    }

    void register(SensorManager manager, Handler handler) {
        sensor = manager.getDefaultSensor(type);
        if (sensor != null) {
            // No listener is registered when the sensor is missing, so samples then stays empty.
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL, handler);
        }
    }

    void unregister(SensorManager manager) {
        manager.unregisterListener(this);
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        // The framework reuses the values array, so each event is copied.
        samples.add(event.values.clone());
    }

    @Override
    public void onAccuracyChanged(Sensor changed, int accuracy) {
    }

    // The sensor's maximum range and resolution (0 when the device lacks it) and the recorded samples.
    synchronized SensorReading toReading() {
        float range = sensor == null ? 0f : sensor.getMaximumRange();
        float resolution = sensor == null ? 0f : sensor.getResolution();
        // The list is copied, so samples recorded after this call do not appear in the returned
        // reading.
        return new SensorReading(type, range, resolution, new ArrayList<>(samples));
    }
}
