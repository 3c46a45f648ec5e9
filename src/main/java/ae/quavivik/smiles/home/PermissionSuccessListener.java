/*
 * Success listener of the org.norvevik.g.tasks interface that holds a Kotlin Function1. On each
 * success it hands the function and the result to a static helper on
 * NewHomeFragment$onPermissionAccessRequestForGoogleLocation$1$1. Its two getters return the
 * com.google.android.gms.tasks and com.huawei.hmf.tasks listener forms through the interface's
 * static helpers.
 */
package ae.quavivik.smiles.home;

import kotlin.jvm.functions.Function1;

import org.norvevik.g.tasks.OnSuccessListener;

public final class PermissionSuccessListener implements OnSuccessListener {
    public final Function1 successCallback;

    public PermissionSuccessListener(Function1 function1) {
        this.successCallback = function1;
    }

    @Override // org.norvevik.g.tasks.OnSuccessListener
    public com.google.android.gms.tasks.OnSuccessListener getGInstanceOnSuccessListener() {
        return OnSuccessListener.a(this);
    }

    @Override // org.norvevik.g.tasks.OnSuccessListener
    public com.huawei.hmf.tasks.OnSuccessListener getHInstanceOnSuccessListener() {
        return OnSuccessListener.b(this);
    }

    @Override // org.norvevik.g.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        NewHomeFragment$onPermissionAccessRequestForGoogleLocation$1$1.onSuccess$lambda$50(this.successCallback, result);
    }
}
