/*
 * Interface for a geofence client that can connect and be handed a PendingIntent and a
 * LocationCallback2 listener.
 */
package velverix.geofencing.callbacks;

import android.app.PendingIntent;

public interface GeofenceClient {
    void connect();
    // Sets the pending Intent
    void setPendingIntent(PendingIntent intent);
    void setLocationCallback(LocationCallback2 cb);
}
