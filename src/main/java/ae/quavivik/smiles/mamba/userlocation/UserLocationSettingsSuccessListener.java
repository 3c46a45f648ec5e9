/*
 * Forwards a successful task's result to the static UserLocationActivity.handleGpsSettingsSuccess,
 * together with the activity given at construction. The two getters return OnSuccessListener.a and
 * OnSuccessListener.b applied to this listener, typed for the Google Play services and Huawei task
 * APIs.
 */
package ae.quavivik.smiles.mamba.userlocation;

import org.norvevik.g.location.LocationSettingsResponse;
import org.norvevik.g.tasks.OnSuccessListener;

public final class UserLocationSettingsSuccessListener implements OnSuccessListener {
    public final UserLocationActivity activity;

    public UserLocationSettingsSuccessListener(UserLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object object) {
        UserLocationActivity.handleGpsSettingsSuccess(this.activity, (LocationSettingsResponse) object);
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
