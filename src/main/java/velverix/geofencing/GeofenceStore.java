package velverix.geofencing;

import android.content.Context;

import org.json.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Keeps each campaign's geofence list as a JSON file in the app's private files
 * (geofences/&lt;campaignId&gt;.json).
 */
public final class GeofenceStore {

    private static final String DIR = "geofences";

    private GeofenceStore() {
    }

    private static File file(String campaignId, Context context) {
        File dir = new File(context.getFilesDir(), DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, campaignId + ".json");
    }

    /** Replaces the stored list of the campaign. */
    public static synchronized void save(String campaignId, JSONArray geofences, Context context) {
        try (FileOutputStream out = new FileOutputStream(file(campaignId, context))) {
            out.write(geofences.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            GeofenceManager.getLogger().error("AIGeofence", "Could not store geofences of " + campaignId + ": " + t);
        }
    }

    /** The stored list, or an empty array when there is none or it cannot be read. */
    public static synchronized JSONArray load(String campaignId, Context context) {
        File f = file(campaignId, context);
        if (!f.exists()) {
            return new JSONArray();
        }
        try {
            byte[] bytes = java.nio.file.Files.readAllBytes(f.toPath());
            return new JSONArray(new String(bytes, StandardCharsets.UTF_8));
        } catch (Throwable t) {
            return new JSONArray();
        }
    }

    /** Removes the campaign's stored geofences and their registration flag. */
    public static synchronized void remove(String campaignId, Context context) {
        deleteFile(campaignId, context);
        velverix.context.utility.PrefsStore.putBoolean("db_" + campaignId, false, context);
    }

    public static synchronized boolean deleteFile(String campaignId, Context context) {
        File f = file(campaignId, context);
        return f.exists() && f.delete();
    }
}
