/*
 * Checks the device's last known location against every stored campaign geofence and turns changes
 * in inside/outside state into transition events. triggerLocation2 queues the work on a background
 * executor, which reads campaigns from CampaignDatabase, parses each payload's geofence JSON,
 * tests circle or polygon containment and passes the result to handleEntryExit. handleEntryExit
 * compares that result with a per-id flag in PrefsStore, updates the flag, may start a DwellTimer
 * and sends an Intent with the event bundle to a GeofenceReceiverTask. When the dwell delay ends,
 * DwellTimeout calls triggerLocation2 again, so the whole check reruns.
 */
package velverix.geofencing;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

import app.campaign.CampaignDatabase;
import app.campaign.GeofenceEntry;
import velverix.context.utility.PrefsStore;
import velverix.context.utility.Utility;
import velverix.taskmanager.task.InstanceProvider;

public class GeofenceMonitor {

    /**
     * Reassigned on every fetchLastLocation call, so it holds the client for the most recent
     * context.
     */
    private FusedLocationProviderClient fusedLocationClient = null;



    /**
     * Blocks until the fused provider's last-location task finishes and returns null when it
     * fails, is interrupted or has no fix. It is called only from the executor job in
     * triggerLocation2, because Tasks.await may not run on the main thread.
     */
    private Location fetchLastLocation(Context applicationContext) {
        Location lastLocation = null;
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(applicationContext);

        try {
            Task<Location> locationTask = fusedLocationClient.getLastLocation();

            lastLocation = Tasks.await(locationTask);
        } catch (ExecutionException | InterruptedException e) {
            Utility.handleSDKException("SDK", e);
        }
        return lastLocation;
    }

    /**
     * Returns at once when fine location permission is missing; otherwise it queues the check and
     * returns without waiting, so the synchronized lock covers only the submission, not the queued
     * work.
     */
    public synchronized void triggerLocation2(final Context context) {

        if (!EventParamsConverter.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)){
            Utility.loginfo("AIGeofence We don't have ACCESS_FINE_LOCATION permission! Dropping triggerLocation() call");
            return;
        }

        InstanceProvider.getInstance().getExecutor().submit("calculateDistanceAndTriggerFence", new Callable<Void>() {
            @Override
            public Void call() {

                // A new database helper is created for each run of the job.
                CampaignDatabase db = new CampaignDatabase(context);

                Location location = fetchLastLocation(context);

                String id;


                // With no last known location, no geofence is checked and no state changes.
                if(location!=null) {

                    List<GeofenceEntry> allGeofences = db.getAllCampaigns();

                    if (allGeofences != null) {

                        // The campaigns are copied into a snapshot list, which the loop reads by
                        // index.
                        CopyOnWriteArrayList<GeofenceEntry> geofenceEntries = new CopyOnWriteArrayList<>(allGeofences);

                        // One bundle is shared by all entries, so keys set for an earlier entry
                        // stay unless overwritten; handleEntryExit removes only the type key
                        // before deciding.
                        Bundle eventData = new Bundle();

                        // result of the last inside/outside check
                        boolean distanceUsingEarth = false;

                        for (int i = 0; i < geofenceEntries.size(); i++) {


                            id = geofenceEntries.get(i).getId();

                            // Entries with a null or empty id are skipped without touching their
                            // state.
                            if(id!=null && id.length()>0) {

                                try {

                                    String campaignPayload = geofenceEntries.get(i).getPayload();

                                    String distanceFromCenter = geofenceEntries.get(i).getDistance();

                                    // The payload must be a JSON object whose geofence key holds a
                                    // JSON string. If that key is missing, optString gives "", the
                                    // next JSONObject constructor throws, and the catch at the end
                                    // skips this entry.
                                    JSONObject jsonObject = new JSONObject(campaignPayload);

                                    String geofenceDetails =  jsonObject.optString(GeofenceKeys.geofenceKey);

                                    JSONObject geofenceDetailsJson = new JSONObject(geofenceDetails);

                                    // Missing lat or lng read as NaN, and missing radius or dwell
                                    // read as 0. A dwell of 0 means no dwell timer and no DWELL
                                    // events.
                                    double latCenter = geofenceDetailsJson.optDouble(GeofenceKeys.latKey);

                                    double lngCenter = geofenceDetailsJson.optDouble(GeofenceKeys.lngKey);

                                    int radius = geofenceDetailsJson.optInt(GeofenceKeys.radiusKey);

                                    int serverDwellTime = geofenceDetailsJson.optInt(GeofenceKeys.dwellKey);

                                    // A missing type reads as "", which matches neither shape and
                                    // falls to the stored-state branch.
                                    String type = geofenceDetailsJson.optString(GeofenceKeys.typeKey);


                                    eventData.putString(GeofenceKeys.distanceKey, distanceFromCenter);
                                    eventData.putString("id", id);
                                    eventData.putString(GeofenceKeys.geofenceKey, geofenceDetails);

                                    if(type.equalsIgnoreCase(GeofenceKeys.circleType)) {
                                        // Circle test against the centre and the radius from the
                                        // payload.
                                        distanceUsingEarth = EventParamsConverter.isWithinCircle(location.getLatitude(), location.getLongitude(), latCenter, lngCenter, radius);
                                        Utility.loginfo("AIPolygon distanceUsingEarth = " + distanceUsingEarth + ", id = " + id + ", serverDwellTime = " + serverDwellTime + ", location = " + location);
                                        handleEntryExit(distanceUsingEarth, id, serverDwellTime, location, eventData, context);
                                    }
                                    else if(type.equalsIgnoreCase(GeofenceKeys.polygonType)) {

                                        final List<LatLng> coordinatesList = new ArrayList<>();

                                        JSONArray coordinates = geofenceDetailsJson.optJSONArray(GeofenceKeys.coordinatesKey);
                                        // A polygon without a coordinates array is skipped.
                                        if(coordinates==null) {
                                            // Moves on to the next campaign without calling
                                            // handleEntryExit, so this id's stored state is left
                                            // as is.
                                            continue;
                                        }
                                        for (int j = 0; j < coordinates.length(); j++) {

                                            try {
                                                // A non-object element gives null here, so reading
                                                // from it throws; that is caught per element, so
                                                // only that point is dropped. For example,
                                                // [{"lat":1,"lng":2}, 5] yields a one-point polygon.
                                                JSONObject coordinatesJson = coordinates.optJSONObject(j);
                                                // A point missing lat or lng is placed at 0.0 on
                                                // that axis rather than dropped.
                                                double lat = coordinatesJson.optDouble(GeofenceKeys.latKey,0.0);

                                                double lng = coordinatesJson.optDouble(GeofenceKeys.lngKey,0.0);

                                                LatLng latLng = new LatLng(lat, lng);

                                                coordinatesList.add(latLng);
                                            }
                                            catch (Throwable ge) {
                                                Utility.handleSDKException("SDK", ge);
                                            }
                                        }
                                        distanceUsingEarth = EventParamsConverter.isWithinPolygon(location.getLatitude(), location.getLongitude(), coordinatesList);

                                        Utility.loginfo("AIPolygon distanceUsingEarth = " + distanceUsingEarth + ", id = " + id + ", serverDwellTime = " + serverDwellTime + ", location = " + location);

                                        handleEntryExit(distanceUsingEarth, id, serverDwellTime, location, eventData, context);
                                    }
                                    else {
                                        // Other types keep their stored inside/outside state.
                                        distanceUsingEarth = PrefsStore.getBoolean(GeofenceKeys.lockPrefix+id,context);
                                        Utility.loginfo("AIPolygon distanceUsingEarth = " + distanceUsingEarth + ", id = " + id + ", serverDwellTime = " + serverDwellTime + ", location = " + location);
                                        // Because the stored flag is passed as the new state,
                                        // neither ENTER nor EXIT can fire; only DWELL can, when
                                        // the id is already inside and the dwell time is above 0.
                                        handleEntryExit(distanceUsingEarth, id, serverDwellTime, location, eventData, context);
                                    }
                                } catch (Throwable t) {
                                    // Any parse or containment failure is logged, and the loop
                                    // continues with the next campaign.
                                    Utility.loginfo("exception in calculateDistanceAndTriggerFence " + t);
                                }
                            }
                        }
                    } else {
                        Utility.loginfo("location is null!");
                    }
                }

                return null;
            }
        });
    }

    /**
     * Per-id state in PrefsStore: the lock flag means inside. Outside to inside gives ENTER;
     * staying inside with a dwell time gives DWELL; inside to outside gives EXIT, or DWELL when a
     * dwell time is set. No event is dispatched when no branch sets a type.
     */
    private void handleEntryExit(final boolean entryExitData, final String id, final int serverDwellTime, final Location location,final Bundle data, final Context context){
        // Without a location, nothing is changed or sent.
        if (location == null) {
            return;
        }
        final Intent intent = new Intent();
        // Clears the type left by the previous entry in the shared bundle, so the containsKey
        // check below reflects only this call.
        data.remove(GeofenceKeys.typeKey);

        // Both flags are read before any branch writes, so every branch below decides from the
        // state as it was when this call began.
        boolean isEnteredAlready = PrefsStore.getBoolean(GeofenceKeys.lockPrefix+id,context);
        boolean isDwellTimeAlreadyRunning = PrefsStore.getBoolean(id+ "_"+ GeofenceKeys.serverDwellTimeRunningKey, context);

        Utility.loginfo("AIPolygon isEnteredAlready = " + isEnteredAlready + ", isDwellTimeAlreadyRunning = " + isDwellTimeAlreadyRunning);

        // A timer starts whenever a dwell time is set and the running flag is false, whether the
        // device is inside or outside. DwellTimeout sets that flag only when its delay ends, so
        // calls made before then each start another timer.
        if(serverDwellTime>0 && !isDwellTimeAlreadyRunning){
            DwellTimer dwellTimer = new DwellTimer(this, context, id, serverDwellTime);
            EventParamsConverter.execute(dwellTimer);
        }

        if (entryExitData && isEnteredAlready&& serverDwellTime>0) {

            data.putInt(GeofenceKeys.typeKey, GeofenceKeys.transitionDwell);
            PrefsStore.putBoolean(GeofenceKeys.lockPrefix+id,true,context);
        }


        // The branches run in order, and a later one overwrites the type. For example, if the
        // device was inside and is now outside with a dwell of 5000, this branch sets EXIT and the
        // next replaces it with DWELL; both clear the flag.
        if (isEnteredAlready && !entryExitData) {
            data.putInt(GeofenceKeys.typeKey, GeofenceKeys.transitionExit);
            PrefsStore.putBoolean(GeofenceKeys.lockPrefix+id,false,context);
        }

        if (isEnteredAlready && !entryExitData && serverDwellTime>0) {
            data.putInt(GeofenceKeys.typeKey, GeofenceKeys.transitionDwell);
            PrefsStore.putBoolean(GeofenceKeys.lockPrefix+id,false,context);
        }

        // For example, if the device was outside and is now inside, this branch sets ENTER and the
        // flag. If it is still inside with a dwell of 0, or was outside and still is, no type is
        // set.
        if (entryExitData && !isEnteredAlready) {
            data.putInt(GeofenceKeys.typeKey, GeofenceKeys.transitionEnter);
            PrefsStore.putBoolean(GeofenceKeys.lockPrefix+id,true,context);
        }

        // Append location parameters to the bundle data
        try {
            // The current fix overwrites any coordinates left in the bundle by the previous entry.
            data.putDouble(GeofenceKeys.latKey, location.getLatitude());
            data.putDouble(GeofenceKeys.lngKey, location.getLongitude());
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }

        // When no transition applies, the method returns here, but any flag update above has
        // already been saved.
        if (!data.containsKey(GeofenceKeys.typeKey)) {
            return;
        }

        intent.putExtras(data);

        // The dispatch runs on a separate runnable, so the geofence loop does not wait for the
        // receiver.
        EventParamsConverter.execute(new Runnable() {
            @Override
            public void run() {
                GeofenceReceiverTask geofenceReceiverTask = new GeofenceReceiverTask(context,intent);

                Future<?> future = ReceiverExecutor.getInstance().submit(
                        GeofenceKeys.pushGeofenceEventName,
                        geofenceReceiverTask
                );

                if (future != null) {
                    try {
                        // Blocks this runnable until the receiver task finishes. A failure,
                        // cancellation or interruption is logged and not rethrown.
                        future.get();
                    } catch (Throwable t) {
                        Utility.handleSDKException("SDK", t);
                        GeofenceManager.getLogger().log("AIGeofence", "Timeout geofence receiver execution limit of 10 secs");
                    }
                }
            }
        });

    }



}
