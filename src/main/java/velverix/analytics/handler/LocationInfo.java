package velverix.analytics.handler;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import org.json.JSONObject;

import velverix.context.utility.Utility;
import velverix.geofencing.LocationTracker;
import velverix.geofencing.callbacks.LocationCallback2;

/**
 * Builds a JSON object with Lat, Lng, Alt and Spd, using the newest known fix or else a cached one
 * under 30 minutes old.
 */
public class LocationInfo {

    private static Location lastLocation;
    private static Location cachedLocation;

    @SuppressLint("MissingPermission")
    public static JSONObject buildLocationJson(Context context) {
        JSONObject json = new JSONObject();
        try {
            // Location permission check
            if (Utility.checkModulePermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    || Utility.checkModulePermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {

                try {
                    // The callback only stores a non-null fix, and the fields below read whatever
                    // lastLocation holds when they run.
                    LocationTracker.getInstance(context).requestLocation(new LocationCallback2() {
                        @Override
                        public void onLocationChanged(Location location) {
                            if (location != null) {
                                lastLocation = location;
                            }
                        }
                    });
                } catch (Throwable e) {
                    Utility.handleSDKException("SDK", e);
                }

                // lastLocation is cleared once used, so later calls without a new fix fall back to
                // the cache and its age check.
                if (lastLocation != null) {
                    json.put("Lat", lastLocation.getLatitude());
                    json.put("Lng", lastLocation.getLongitude());
                    json.put("Alt", lastLocation.getAltitude());
                    json.put("Spd", lastLocation.getSpeed());

                    /* Store into cache */
                    cachedLocation = lastLocation;
                    lastLocation = null;
                } else if (cachedLocation != null) {
                    /* Accept cached location, if it is within 30mins of time. */
                    long timeDiff = System.currentTimeMillis() - cachedLocation.getTime();
                    // 30 * 60 * 1000 = 1,800,000 ms, compared against the fix time in epoch
                    // milliseconds.
                    if (timeDiff < 30 * 60 * 1000) {
                        json.put("Lat", cachedLocation.getLatitude());
                        json.put("Lng", cachedLocation.getLongitude());
                        json.put("Alt", cachedLocation.getAltitude());
                        json.put("Spd", cachedLocation.getSpeed());
                    }
                }
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
        // Empty when location permission is missing, no fix is known, or the cached fix is too
        // old.
        return json;
    }
}
