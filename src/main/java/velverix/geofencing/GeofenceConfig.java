/*
 * Holds geofencing settings that cannot change once built, assembled through the nested Builder.
 * Callers chain setters, each of which returns the same builder, then call build(). build() raises
 * the dwell time and update interval to at least 30 minutes and the minimum distance to at least
 * 200 meters, then copies every builder field into a new instance. Getters return the stored
 * values, and equals compares all nine fields.
 */
package velverix.geofencing;

public class GeofenceConfig {

    private final boolean enabled;
    private final byte initialTrigger;
    private final byte dwellTrigger;
    private final int responsiveness;
    private final int sampleCount;
    private final String label;
    private final long dwellTimeMillis;
    private final long intervalMillis;
    private final float minDistanceMeters;


    /**
     * The only constructor is private, so the Builder is the single way to make an instance, and
     * every field therefore passes through the floors in build().
     */
    private GeofenceConfig(Builder builder) {
        enabled = builder.enabled;
        initialTrigger = builder.initialTrigger;
        dwellTrigger = builder.dwellTrigger;
        responsiveness = builder.responsiveness;
        sampleCount = builder.sampleCount;
        label = builder.label;
        dwellTimeMillis = builder.dwellTimeMillis;
        intervalMillis = builder.intervalMillis;
        minDistanceMeters = builder.minDistanceMeters;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public long getDwellTimeMillis() {
        return dwellTimeMillis;
    }

    /**
     * The stored byte widens to int here, so a trigger passed to the setter as a negative byte
     * (for example (byte) 200, which is -56) comes back negative.
     */
    public int getInitialTrigger() {
        return initialTrigger;
    }

    public int getDwellTrigger() {
        return dwellTrigger;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // This compares exact runtime classes rather than using instanceof, so only another
        // GeofenceConfig can be equal.
        if (null == obj || GeofenceConfig.class != obj.getClass()) return false;
        final GeofenceConfig other = (GeofenceConfig) obj;
        // label may be null, so it is compared null-safely, while every other field is a primitive
        // compared with ==.
        return  enabled == other.enabled &&
                initialTrigger == other.initialTrigger &&
                dwellTrigger == other.dwellTrigger &&
                responsiveness == other.responsiveness &&
                sampleCount == other.sampleCount && (label == null ? other.label == null : label.equals(other.label)) &&
                dwellTimeMillis == other.dwellTimeMillis &&
                intervalMillis == other.intervalMillis &&
                minDistanceMeters == other.minDistanceMeters;
    }

    public int getResponsiveness() {
        return responsiveness;
    }

    public float getMinDistanceMeters() {
        return minDistanceMeters;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getLabel() {
        return label;
    }

    public static final class Builder {

        private boolean enabled = true;
        /**
         * 30 * 60 * 1000 is 1,800,000 ms, or 30 minutes. It is computed in int without overflow
         * and then widened to long.
         */
        private long intervalMillis = 30 * 60 * 1000;
        private int sampleCount = 50;
        private String label;
        private long dwellTimeMillis = 30 * 60 * 1000; // 30 minutes
        private byte initialTrigger = 1;
        private byte dwellTrigger = 2;
        private int responsiveness = 2;
        /**
         * This default sits exactly on the 200-meter floor that build() enforces.
         */
        private float minDistanceMeters = 200;

        public Builder setInitialTrigger(byte initialTrigger) {
            this.initialTrigger = initialTrigger;
            return this;
        }

        public Builder setMinDistanceMeters(float minDistanceMeters) {
            this.minDistanceMeters = minDistanceMeters;
            return this;
        }

        public Builder setDwellTrigger(byte dwellTrigger) {
            this.dwellTrigger = dwellTrigger;
            return this;
        }

        /**
         * Sets the sample count. Default is 50.
         * @param sampleCount the sample count
         * @return this builder
         */
        public Builder setSampleCount(int sampleCount) {
            this.sampleCount = sampleCount;
            return this;
        }

        /**
         * Sets the responsiveness. Default is 2.
         * @param responsiveness the responsiveness value
         * @return this builder
         */
        public Builder setResponsiveness(int responsiveness) {
            this.responsiveness = responsiveness;
            return this;
        }

        /**
         * Sets the location update interval
         * @param intervalMillis minimum 30 * 60 * 1000
         * @return this builder
         */
        public Builder setIntervalMillis(long intervalMillis) {
            // Values below the floor are accepted here without error. build() replaces them, so a
            // setting of 60000 produces 1,800,000.
            this.intervalMillis = intervalMillis;
            return this;
        }

        /**
         * Sets the time in milliseconds for the GeoFence that should trigger DWELL event.
         * @param dwellTimeMillis minimum 30 * 60 * 1000
         * @return this builder
         */
        public Builder setDwellTimeMillis(long dwellTimeMillis) {
            this.dwellTimeMillis = dwellTimeMillis;
            return this;
        }

        /**
         * Sets the label
         * @param label the label
         * @return this builder
         */
        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        /**
         * Enable disable geofencing module
         * @param enabled pass true to enable
         * @return this builder
         */
        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Clamping writes back into the builder's own fields, so the builder keeps the raised
         * values for later build() calls. For example, setMinDistanceMeters(-5) leaves 200 in both
         * the builder and the result.
         */
        public GeofenceConfig build() {
            if (dwellTimeMillis < 30 * 60 * 1000) {
                dwellTimeMillis = 30* 60 * 1000;
            }
            if (intervalMillis < 30 * 60 * 1000) {
                intervalMillis = 30 * 60 * 1000;
            }
            if (minDistanceMeters < 200) {
                minDistanceMeters = 200;
            }
            // The constructor reads the builder's fields directly, so the clamps above must run
            // before this call or values below the floor would be copied as they are.
            return new GeofenceConfig(this);
        }
    }

}
