package app.tango.protection;

import java.util.List;

// What one sensor recorded: its type, two values describing it, and every sample's values.
final class SensorReading {
    private final int type;
    private final float primaryValue;
    private final float secondaryValue;
    /**
     * The list and its arrays are stored as given, not copied. Later changes by whoever holds them
     * show through getSamples().
     */
    private final List<float[]> samples;

    SensorReading(int type, float primaryValue, float secondaryValue, List<float[]> samples) {
        this.type = type;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.samples = samples;
    }

    int getType() {
        return type;
    }

    float getPrimaryValue() {
        return primaryValue;
    }

    float getSecondaryValue() {
        return secondaryValue;
    }

    List<float[]> getSamples() {
        return samples;
    }
}
