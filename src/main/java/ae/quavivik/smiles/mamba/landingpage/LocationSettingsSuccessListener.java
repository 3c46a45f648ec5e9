/*
 * Forwards a successful location-settings task to the activity captured at construction by passing
 * it to FilteredRestaurantListActivity.handleLocationSettingsSuccess. Each of the two getters
 * passes this same object to a static helper of OnSuccessListener.
 */
package ae.quavivik.smiles.mamba.landingpage;

import org.norvevik.g.location.LocationSettingsResponse;
import org.norvevik.g.tasks.OnSuccessListener;

public final class LocationSettingsSuccessListener implements OnSuccessListener {
    public final FilteredRestaurantListActivity activity;

    public LocationSettingsSuccessListener(final FilteredRestaurantListActivity activity) {
        this.activity = activity;
    }

    @Override
    public com.google.android.gms.tasks.OnSuccessListener getGInstanceOnSuccessListener() {
        return OnSuccessListener.a(this);
    }

    @Override
    public com.huawei.hmf.tasks.OnSuccessListener getHInstanceOnSuccessListener() {
        return OnSuccessListener.b(this);
    }

    @Override
    public final void onSuccess(Object locationSettingsResponse) {
        // The result arrives as a plain Object and is cast here, so it must be a
        // LocationSettingsResponse; any other type throws ClassCastException before the handler
        // runs.
        FilteredRestaurantListActivity.handleLocationSettingsSuccess(this.activity, (LocationSettingsResponse) locationSettingsResponse);
    }
}
