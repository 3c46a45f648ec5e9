package ae.quavivik.smiles.start;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: Play services' location clients. The fused provider's last location is the
 * device's last known fix (LocationManager, GPS before network); the geofencing client takes the
 * app's geofences (the device would watch them; here the app's own polling does). Other calls are
 * not supported. Named in robolectric.properties.
 */
@Implements(className = "com.google.android.gms.location.LocationServices")
public class HostLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(FusedLocationProviderClient.class, context);
    }

    @Implementation
    protected static GeofencingClient getGeofencingClient(Context context) {
        return client(GeofencingClient.class, context);
    }

    private static <T> T client(Class<T> type, Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            switch (m.getName()) {
                case "getLastLocation":
                    Location gps = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    return Tasks.forResult(gps != null ? gps : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
                case "addGeofences":
                case "removeGeofences":
                    return Tasks.forResult(null);
                default:
                    throw new UnsupportedOperationException(m.getName());
            }
        }));
    }
}
