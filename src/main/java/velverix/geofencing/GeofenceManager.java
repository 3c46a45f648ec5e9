package velverix.geofencing;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import velverix.geofencing.model.Geofence2;

/**
 * Entry point of the geofencing module: holds the current {@link GeofenceConfig} and callback, and
 * registers campaign geofences with the platform geofencing client (off the calling thread).
 */
public final class GeofenceManager {

    /** Set once the app is in the foreground and geofences may be monitored. */
    public static volatile boolean geofenceReady = false;

    private static GeofenceManager instance;
    private static final Logger LOGGER = new Logger();

    private final Context context;
    private GeofenceConfig config;
    private GeofenceCallback callback;

    private GeofenceManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized GeofenceManager getInstance(Context context) {
        if (instance == null) {
            instance = new GeofenceManager(context);
        }
        return instance;
    }

    public static GeofenceManager getManager(Context context) {
        return getInstance(context);
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public synchronized void setConfig(GeofenceConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    public synchronized GeofenceConfig getConfig() {
        return config;
    }

    public synchronized void setCallback(GeofenceCallback callback) {
        this.callback = callback;
    }

    public synchronized GeofenceCallback getCallback() {
        return callback;
    }

    /**
     * Registers the geofences of a campaign (objects with id, lat, lng, r and optional dw / et).
     * Nothing is registered while the config is disabled; failures are logged.
     */
    public void addGeofences(final JSONArray geofences) {
        if (geofences == null || geofences.length() == 0) {
            return;
        }
        GeofenceConfig current = getConfig();
        if (current != null && !current.isEnabled()) {
            LOGGER.log("AIGeofence", "Geofencing disabled, geofences not added");
            return;
        }
        EventParamsConverter.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject params = new JSONObject();
                    params.put(GeofenceKeys.geofencesKey, geofences);
                    List<Geofence2> list = Geofence2.parseGeofences(params, context);
                    if (list.isEmpty()) {
                        return;
                    }
                    GeofencingClientFactory.createGeofencingClient(context).addGeofences2(list, result ->
                            LOGGER.info("AIGeofence", "Geofence request finished for " + list.size() + " geofences"));
                } catch (Throwable t) {
                    LOGGER.error("AIGeofence", "Could not add geofences: " + t);
                }
            }
        });
    }

    /** Log output of the geofencing module (tag "AIGeofence" unless given). */
    public static final class Logger {
        private static final String TAG = "AIGeofence";

        public void log(String message) {
            Log.d(TAG, String.valueOf(message));
        }

        public void log(String tag, String message) {
            Log.d(tag, String.valueOf(message));
        }

        public void info(String message) {
            Log.i(TAG, String.valueOf(message));
        }

        public void info(String tag, String message) {
            Log.i(tag, String.valueOf(message));
        }

        public void error(String message) {
            Log.e(TAG, String.valueOf(message));
        }

        public void error(String tag, String message) {
            Log.e(tag, String.valueOf(message));
        }
    }
}
