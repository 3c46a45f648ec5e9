/*
 * Contract for reporting a geofence result as JSON, or a failure.
 */
package velverix.geofencing;

import org.json.JSONObject;

public interface GeofenceCallback {

    public void onSuccess(final JSONObject geofence);

    public void onFailure();
}
