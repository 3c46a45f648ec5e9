/*
 * Forwards a task failure to UserLocationActivityV2.handleGbEnableFailure, passing the activity
 * captured at construction together with the exception. The getters expose this object as the
 * Huawei or Google OnFailureListener through the shared interface's static helpers.
 */
package ae.quavivik.smiles.addressbook.ui;

import org.norvevik.g.tasks.OnFailureListener;

public final class UserLocationFailureListener implements OnFailureListener {
    public final UserLocationActivityV2 activity;

    @Override
    public final void onFailure(Exception exc) {
        UserLocationActivityV2.handleGbEnableFailure(this.activity, exc);
    }

    public UserLocationFailureListener(UserLocationActivityV2 userLocationActivityV2) {
        this.activity = userLocationActivityV2;
    }

    @Override
    public com.huawei.hmf.tasks.OnFailureListener getHInstanceOnFailureListener() {
        return OnFailureListener.b(this);
    }

    @Override
    public com.google.android.gms.tasks.OnFailureListener getGInstanceOnFailureListener() {
        return OnFailureListener.a(this);
    }
}
