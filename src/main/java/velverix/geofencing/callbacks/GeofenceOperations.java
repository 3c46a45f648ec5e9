/*
 * Interface for adding Geofence2 objects and removing geofences by string id, with each call
 * reporting success through an OnSuccessListener.
 */
package velverix.geofencing.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

import velverix.geofencing.model.Geofence2;

public interface GeofenceOperations {

    void addGeofences2(List<Geofence2> geofences2, OnSuccessListener successListener);

    void removeGeofences(List<String> ids, OnSuccessListener successListener);
}
