/*
 * Builds the geofencing client only when the location library is present and Play services report
 * SUCCESS. Otherwise it throws IllegalStateException carrying the reason.
 */
package velverix.geofencing;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import velverix.geofencing.callbacks.GeofenceOperations;

class GeofencingClientFactory {

    static GeofenceOperations createGeofencingClient(Context context) {
        int errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // Play services availability is queried first, but the missing-dependency check is tested
        // first, so that error takes priority.
        if (!EventParamsConverter.isLocationDependencyPresent()) {
            throw new IllegalStateException("play-services-location dependency is missing");
        } else if (errorCode != ConnectionResult.SUCCESS) {
            String exceptionStr = GoogleApiAvailability.getInstance().getErrorString(errorCode);
            throw new IllegalStateException("Play service APK error :: " + exceptionStr);
        }
        // Passing the application context keeps the registry from holding onto a shorter-lived
        // caller context.
        return new GeofenceRegistry(context.getApplicationContext());
    }
}
