/*
 * Forwards a failed task to the static UpdateUserLocationActivity.notifyLocationSettingsFailure,
 * together with the activity given at construction and the task's exception. The two getters
 * return OnFailureListener.a and OnFailureListener.b applied to this listener, typed for the
 * Google Play services and Huawei task APIs.
 */
package ae.quavivik.smiles.mamba.userlocation;

import org.norvevik.g.tasks.OnFailureListener;

public final class UpdateLocationFailureListener implements OnFailureListener {
    public final UpdateUserLocationActivity activity;

    public UpdateLocationFailureListener(UpdateUserLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        UpdateUserLocationActivity.notifyLocationSettingsFailure(this.activity, exception);
    }

    @Override
    public com.google.android.gms.tasks.OnFailureListener getGInstanceOnFailureListener() {
        return OnFailureListener.a(this);
    }

    @Override
    public com.huawei.hmf.tasks.OnFailureListener getHInstanceOnFailureListener() {
        return OnFailureListener.b(this);
    }
}
