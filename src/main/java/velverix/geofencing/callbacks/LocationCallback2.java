/*
 * Listener handed an android.location.Location when the location changes.
 */
package velverix.geofencing.callbacks;

import android.location.Location;

public interface LocationCallback2 {
    public void onLocationChanged(Location location);
}
