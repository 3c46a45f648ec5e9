package app.device;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import app.campaign.CampaignDatabase;
import app.campaign.GeofenceEntry;
import velverix.context.utility.Utility;
import velverix.geofencing.GeofenceKeys;
import velverix.geofencing.GeofenceManager;

/**
 * Geofence handler of the SDK: while active, (re)registers the geofences of the campaigns stored
 * in the campaign database.
 */
public class DeviceInfoManager {

    private final Context context;
    private volatile boolean active = true;

    public DeviceInfoManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    /** Stops handling geofences until set active again. */
    public void stop() {
        active = false;
    }

    /** Re-registers the stored geofences (when active). */
    public void refresh() {
        processGeofences();
    }

    /** Registers the geofence ("gf") of every stored campaign; nothing while inactive. */
    public void processGeofences() {
        if (!active) {
            return;
        }
        try {
            List<GeofenceEntry> entries = new CampaignDatabase(context).getAllCampaigns();
            JSONArray geofences = new JSONArray();
            for (GeofenceEntry entry : entries) {
                String payload = entry.getPayload();
                if (payload == null || payload.isEmpty()) continue;
                JSONObject campaign = new JSONObject(payload);
                JSONObject gf = campaign.optJSONObject(GeofenceKeys.geofenceKey);
                if (gf == null && campaign.has(GeofenceKeys.geofenceKey)) {
                    gf = new JSONObject(campaign.optString(GeofenceKeys.geofenceKey));
                }
                if (gf != null && gf.has(GeofenceKeys.latKey)) {
                    geofences.put(gf);
                }
            }
            GeofenceManager.getInstance(context).addGeofences(geofences);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }
}
