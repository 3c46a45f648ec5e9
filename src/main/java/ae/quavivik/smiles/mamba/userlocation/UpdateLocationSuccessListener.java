/*
 * Forwards a successful task's result to the static
 * UpdateUserLocationActivity.notifyLocationSettingsSuccess, together with the activity given at
 * construction. The two getters return OnSuccessListener.a and OnSuccessListener.b applied to this
 * listener, typed for the Google Play services and Huawei task APIs.
 */
package ae.quavivik.smiles.mamba.userlocation;

import org.norvevik.g.location.LocationSettingsResponse;
import org.norvevik.g.tasks.OnSuccessListener;

public final class UpdateLocationSuccessListener implements OnSuccessListener {
    public final UpdateUserLocationActivity activity;

    public UpdateLocationSuccessListener(UpdateUserLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object object) {
        // The result is cast to LocationSettingsResponse without a check, so a task completing
        // with any other result type throws ClassCastException here.
        UpdateUserLocationActivity.notifyLocationSettingsSuccess(this.activity, (LocationSettingsResponse) object);
    }

    @Override
    public com.google.android.gms.tasks.OnSuccessListener getGInstanceOnSuccessListener() {
        return OnSuccessListener.a(this);
    }

    @Override
    public com.huawei.hmf.tasks.OnSuccessListener getHInstanceOnSuccessListener() {
        return OnSuccessListener.b(this);
    }
}
