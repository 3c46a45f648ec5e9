/*
 * Holds one Google LocationRequest and configures it through chained setters that change it in
 * place. Construction goes through newG, which checks isHms(). The priority constants come from
 * the Google Priority class, and LocationSettingsRequest.Builder reaches the wrapped request
 * through the package-private g().
 */
package org.norvevik.g.location;

import org.norvevik.g.utils.GlobalEnvSetting;
import org.norvevik.g.utils.XObject;

/**
 * Parameters of a location request (priority, intervals, number of updates), wrapping the Google
 * LocationRequest. Setters return this request for chaining.
 */
@SuppressWarnings("deprecation")
public class LocationRequest extends XObject {

    public LocationRequest() {
        // newG runs while this constructor's arguments are evaluated, so the isHms() check throws
        // before any wrapper exists.
        this(newG(), null);
    }

    public LocationRequest(com.google.android.gms.location.LocationRequest gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }

    private static com.google.android.gms.location.LocationRequest newG() {
        if (GlobalEnvSetting.isHms()) throw hmsUnavailable();
        // create() is deprecated in the Google library, which is why the class carries the
        // deprecation suppression.
        return com.google.android.gms.location.LocationRequest.create();
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public static int getPRIORITY_HIGH_ACCURACY() {
        return com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY;
    }

    public static int getPRIORITY_BALANCED_POWER_ACCURACY() {
        return com.google.android.gms.location.Priority.PRIORITY_BALANCED_POWER_ACCURACY;
    }

    /**
     * Package-private so that LocationSettingsRequest.Builder can add the wrapped request.
     */
    com.google.android.gms.location.LocationRequest g() {
        return (com.google.android.gms.location.LocationRequest) gInstance;
    }

    public LocationRequest setPriority(int priority) {
        g().setPriority(priority);
        return this;
    }

    public LocationRequest setInterval(long millis) {
        // The value is in milliseconds; for example, 10000 asks for an update about every ten
        // seconds, while setFastestInterval sets the shortest gap allowed between updates.
        g().setInterval(millis);
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        g().setFastestInterval(millis);
        return this;
    }

    public LocationRequest setNumUpdates(int numUpdates) {
        g().setNumUpdates(numUpdates);
        return this;
    }

    public int getPriority() {
        return g().getPriority();
    }
}
