/*
 * Forwards a failed location-settings task to the activity captured at construction by passing its
 * exception to FilteredRestaurantListActivity.handleLocationSettingsFailure. Each of the two
 * getters passes this same object to a static helper of OnFailureListener.
 */
package ae.quavivik.smiles.mamba.landingpage;

import org.norvevik.g.tasks.OnFailureListener;

public final class LocationSettingsFailureListener implements OnFailureListener {
    public final FilteredRestaurantListActivity activity;

    public LocationSettingsFailureListener(final FilteredRestaurantListActivity activity) {
        this.activity = activity;
    }

    @Override
    public com.google.android.gms.tasks.OnFailureListener getGInstanceOnFailureListener() {
        return OnFailureListener.a(this);
    }

    @Override
    public com.huawei.hmf.tasks.OnFailureListener getHInstanceOnFailureListener() {
        return OnFailureListener.b(this);
    }

    @Override
    public final void onFailure(Exception exception) {
        // The static handler receives the stored activity explicitly, so any activity passed to
        // the constructor is the one that gets notified.
        FilteredRestaurantListActivity.handleLocationSettingsFailure(this.activity, exception);
    }
}
