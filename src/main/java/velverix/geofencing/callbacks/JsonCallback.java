/*
 * Callback that gets a parameters JSONObject on success or an error JSONObject on failure.
 */
package velverix.geofencing.callbacks;

import org.json.JSONObject;

public interface JsonCallback {

    void onSuccess(JSONObject paramsJSON);

    void onFailure(JSONObject errorJSON);
}
