package velverix.geofencing;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.gms.location.LocationServices;

import velverix.geofencing.callbacks.LocationCallback2;

/**
 * Hands out the device's last known location from the fused location provider. The caller must
 * hold a location permission.
 */
public final class LocationTracker {

    private static LocationTracker instance;

    private final Context context;

    private LocationTracker(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized LocationTracker getInstance(Context context) {
        if (instance == null) {
            instance = new LocationTracker(context);
        }
        return instance;
    }

    /** Delivers the last known location (possibly null) to the callback once it is known. */
    @SuppressLint("MissingPermission")
    public void requestLocation(final LocationCallback2 callback) {
        LocationServices.getFusedLocationProviderClient(context).getLastLocation()
                .addOnSuccessListener(callback::onLocationChanged)
                .addOnFailureListener(e -> GeofenceManager.getLogger().error("AIGeofence", "Location unavailable: " + e));
    }
}
