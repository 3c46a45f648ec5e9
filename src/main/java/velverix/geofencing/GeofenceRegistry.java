/*
 * Converts model geofences into Play services Geofence objects and registers them, or removes
 * registered ones by id, blocking until each GeofencingClient task completes. addGeofences2 builds
 * circular, never-expiring geofences, wraps them in a request with initial enter and dwell
 * triggers, and ties them to a PendingIntent from PendingIntentFactory. Both public methods return
 * silently on null or empty input and call the listener only when the task succeeds; a failure is
 * logged and the listener is not called.
 */
package velverix.geofencing;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

import velverix.context.utility.Utility;
import velverix.geofencing.callbacks.GeofenceOperations;
import velverix.geofencing.model.Geofence2;

/**
 * Registers and removes geofences through the {@link GeofencingClient}.
 */
class GeofenceRegistry implements GeofenceOperations {

    /**
     * Stores the application context, because this object can outlive the caller, and keeping an
     * Activity here would hold it in memory.
     */
    private final Context context;
    private final GeofencingClient geofencingClient;

    GeofenceRegistry(Context context) {
        // Hold the application context.
        this.context = context.getApplicationContext();
        this.geofencingClient = LocationServices.getGeofencingClient(this.context);
    }

    /**
     * Geofences that already contain the device fire ENTER as soon as they are added, and DWELL
     * once the loitering delay passes.
     */
    private GeofencingRequest buildRequest(ArrayList<Geofence> geofenceList) {
        return new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER | GeofencingRequest.INITIAL_TRIGGER_DWELL)
                .addGeofences(geofenceList)
                .build();
    }


    @Override
    public void removeGeofences(List<String> campaignIdList, OnSuccessListener callback) {
        if (campaignIdList == null || campaignIdList.isEmpty()) {
            return;
        }
        Void aVoid =null;
        boolean removed = false;
        try {

            Task<Void> removeGeofences = geofencingClient.removeGeofences(campaignIdList);
            // Tasks.await blocks the caller and throws on the main thread; the catch logs that
            // like any other failure.
            aVoid = Tasks.await(removeGeofences);
            removed = true;
            GeofenceManager.getLogger().log("AIGeofence", "Geofence removed successfully");
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
            GeofenceManager.getLogger().log("AIGeofence", "Failed to remove registered geofences");
        } finally {
            if (removed) {
                // The task is Void, so the listener always receives null as its result.
                callback.onSuccess(aVoid);
            }
        }
    }

    private ArrayList<Geofence> toGeofences(List<Geofence2> geofenceList) {
        ArrayList<Geofence> result = new ArrayList<>();
        for (Geofence2 geofence : geofenceList) {
            Geofence geofence2;
            // A positive dwell time adds the DWELL transition, using the dwell time as the
            // loitering delay in milliseconds; for example, 30000 fires DWELL after 30 seconds
            // inside. Otherwise only ENTER and EXIT are monitored.
            if (geofence.getDwellTime() > 0) {
                geofence2 = new Geofence.Builder()
                        .setRequestId(geofence.getId())
                        .setCircularRegion(geofence.getLatitude(), geofence.getLongitude(), geofence.getRadius())
                        .setExpirationDuration(Geofence.NEVER_EXPIRE)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT | Geofence.GEOFENCE_TRANSITION_DWELL)
                        .setLoiteringDelay(geofence.getDwellTime())
                        .build();
            } else {
                geofence2 = new Geofence.Builder()
                        .setRequestId(geofence.getId())
                        .setCircularRegion(geofence.getLatitude(), geofence.getLongitude(), geofence.getRadius())
                        .setExpirationDuration(Geofence.NEVER_EXPIRE)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                        .build();
            }
            result.add(geofence2);
        }
        return result;
    }

    @Override
    public void addGeofences2(List<Geofence2> geofenceList, OnSuccessListener callback) {
        if (geofenceList == null || geofenceList.isEmpty()) {
            return;
        }

        ArrayList<Geofence> geofencesList = toGeofences(geofenceList);
        Void aVoid = null;
        boolean registered = false;
        try {
            // Geofence transitions are delivered through this PendingIntent; its flags come from
            // Utility.
            PendingIntent pendingIntent = PendingIntentFactory.getPendingIntent(context, 2, Utility.getPendingIntentFlags());
            Task<Void> addGeofences = geofencingClient.addGeofences(buildRequest(geofencesList), pendingIntent);
            // Blocks until registration completes, so this must run off the main thread.
            aVoid = Tasks.await(addGeofences);
            registered = true;
            GeofenceManager.getLogger().log("AIGeofence", "Geofence registered successfully");
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
            GeofenceManager.getLogger().log("AIGeofence", " Failed to add geofences for monitoring " + t);
        } finally {
            if (registered) {
                callback.onSuccess(aVoid);
            }

        }
    }

}
