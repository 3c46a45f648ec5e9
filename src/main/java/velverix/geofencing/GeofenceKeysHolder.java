package velverix.geofencing;

/**
 * Preference-key prefixes of the geofence campaigns that live outside {@link GeofenceKeys}.
 */
public final class GeofenceKeysHolder {

    /** Prefix of a campaign's geofence frequency interval (ms); the same key the monitor reads. */
    public static final String FREQUENCY_INTERVAL_PREFIX = GeofenceKeys.intervalIdPrefix;

    private GeofenceKeysHolder() {
    }
}
