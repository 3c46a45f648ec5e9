/*
 * Works in a fixed order: the event is tagged first, then the callback gets the same data, then
 * the stored notification is shown. A missing extras bundle or an unrecognised transition type
 * ends the run before anything is reported, and any exception stops the remaining steps.
 */
package velverix.geofencing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import velverix.activitysdk.ContextSdk;
import velverix.context.utility.Utility;
import velverix.ruleengine.pushmanager.SdkFcmListenerService;

/**
 * Reports one geofence transition found by the monitor: tags the event "Geofence_Enter",
 * "Geofence_Exit" or "Geofence_Dwell" with the campaign, fence and position, hands the same
 * data to the geofence callback and shows the campaign's stored notification ("camp_data").
 */
class GeofenceReceiverTask implements Runnable {

    private final Context context;
    private final Intent intent;

    GeofenceReceiverTask(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        Bundle data = intent.getExtras();
        if (data == null) {
            return;
        }
        try {
            // A missing type reads as 0; unless 0 matches one of the three transition constants,
            // the run returns below.
            int type = data.getInt(GeofenceKeys.typeKey, 0);
            String eventName;
            if (type == GeofenceKeys.transitionEnter) {
                eventName = "Geofence_Enter";
            } else if (type == GeofenceKeys.transitionExit) {
                eventName = "Geofence_Exit";
            } else if (type == GeofenceKeys.transitionDwell) {
                eventName = "Geofence_Dwell";
            } else {
                return;
            }
            String id = data.getString("id", "");
            Map<String, Object> params = new HashMap<>();
            // Geofence ids are "<campaign id>_<n>"; the campaign id is the part before the '_'.
            int sep = id.lastIndexOf('_');
            // Example: "a1_b2_3" gives "a1_b2". An id with no '_' or one starting with '_' (such
            // as "_3", where sep is 0) is used whole.
            params.put(GeofenceKeys.campIdKey, sep > 0 ? id.substring(0, sep) : id);
            params.put("id", id);
            // Bundle.getDouble yields 0.0 when the key is absent, so a missing position is
            // reported as 0,0.
            params.put(GeofenceKeys.triggeredLatKey, data.getDouble(GeofenceKeys.latKey));
            params.put(GeofenceKeys.triggeredLngKey, data.getDouble(GeofenceKeys.lngKey));
            String details = data.getString(GeofenceKeys.geofenceKey);
            if (details != null && !details.isEmpty()) {
                // Malformed details throw here, before tagging, so nothing at all is reported for
                // this transition.
                JSONObject gf = new JSONObject(details);
                if (gf.has(GeofenceKeys.gcIdKey)) params.put(GeofenceKeys.gcIdKey, gf.opt(GeofenceKeys.gcIdKey));
                if (gf.has(GeofenceKeys.gcNameKey)) params.put(GeofenceKeys.gcNameKey, gf.optString(GeofenceKeys.gcNameKey));
            }
            ContextSdk.tagEventObj(eventName, params, context);

            GeofenceCallback callback = GeofenceManager.getInstance(context).getCallback();
            if (callback != null) {
                // The JSON is built from params after tagging, so the callback sees the tagged
                // fields plus the event name.
                JSONObject json = new JSONObject(params);
                json.put(GeofenceKeys.evtNameKey, eventName);
                callback.onSuccess(json);
            }
            // The "{}" default makes a missing entry produce an empty campData, which skips the
            // notification.
            String campData = new JSONObject(data.getString(GeofenceKeys.distanceKey, "{}")).optString(GeofenceKeys.campDataKey);
            if (!campData.isEmpty()) {
                new SdkFcmListenerService().handleFenraNexPushNotification(campData, null, null, context);
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }
}
