/*
 * Wraps the platform location APIs in RxJava Observables. One call hands back a settings-check
 * task for a single-update location request. The other reads the last known device location and
 * emits it as a latitude and longitude pair. The fused location client is created once in the
 * constructor and reused by every getLocation call, while the settings client is fetched again on
 * each check. Neither Observable does any work until it is subscribed.
 */
package ae.quavivik.smiles.data.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import org.norvevik.g.location.FusedLocationProviderClient;
import org.norvevik.g.location.LocationRequest;
import org.norvevik.g.location.LocationServices;
import org.norvevik.g.location.LocationSettingsRequest;
import org.norvevik.g.location.LocationSettingsResponse;
import org.norvevik.g.location.SettingsClient;
import org.norvevik.g.maps.model.LatLng;
import org.norvevik.g.tasks.Task;
import org.norvevik.g.utils.GlobalEnvSetting;

public class LocationRepo {
    /** Context used when getting a location */
    private Context mContext;

    /**
     * Created once per repository from the constructor's context; each getLocation subscription
     * asks it for the last known location.
     */
    private FusedLocationProviderClient fusedLocationProviderClient;

    public LocationRepo(Context mContext) {
        this.mContext = mContext;
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(mContext);
    }

    /**
     * Emits at most one coordinate and then completes; a null location completes without an item.
     */
    private static void onLocationReceived(ObservableEmitter<LatLng> emitter,
                                           Location location) {
        if (location != null) {
            emitter.onNext(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        emitter.onComplete();
    }

    /**
     * Emits the settings-check Task itself rather than its result, so callers must attach their
     * own listeners to learn whether the location settings satisfy the request; the Observable
     * completes right after that single item.
     */
    public Observable<Task<LocationSettingsResponse>> checkLocationServiceIsEnabled() {
        SettingsClient settingsClient = LocationServices.getSettingsClient(mContext);
        // HMS devices use balanced power accuracy, others high accuracy
        LocationRequest mLocationRequest = LocationRequest.create().setPriority(GlobalEnvSetting.isHms() ? LocationRequest.getPRIORITY_BALANCED_POWER_ACCURACY() : LocationRequest.getPRIORITY_HIGH_ACCURACY()).setFastestInterval(1000).setNumUpdates(1).setInterval(100);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(new LocationRequest());

        return Observable.create(e ->
        {
                    // The check starts inside the subscription, so each new subscriber triggers a
                    // separate settings check built from the same request.
                    Task<LocationSettingsResponse> locationSettingsResponseTask =
                            settingsClient.checkLocationSettings(new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest).setAlwaysShow(true).build());

                    e.onNext(locationSettingsResponseTask);
                    e.onComplete();
                });

    }

    @SuppressLint("MissingPermission")
    public Observable<LatLng> getLocation() {

        // Emission happens only when the last-location task succeeds; a failure is passed on as
        // an error.
        return Observable.create(emitter -> {
            // A subscriber waits until one of the two listeners fires. A null last location ends
            // in onComplete with no item, not in an error.
            fusedLocationProviderClient.getLastLocation()
                    .addOnSuccessListener(location -> onLocationReceived(emitter, location))
                    .addOnFailureListener(emitter::onError);
        });
    }
}
