/*
 * Wraps a Kotlin Function1 as a success listener of the org.norvevik.g.tasks interface. Each
 * success result is passed, with the stored function, to a static handler in NewHomeFragment. The
 * two getters hand out the com.google.android.gms.tasks and com.huawei.hmf.tasks listener forms
 * through the interface's static helpers.
 */
package ae.quavivik.smiles.home;

import kotlin.jvm.functions.Function1;

import org.norvevik.g.tasks.OnSuccessListener;

public final class HomeSuccessListener implements OnSuccessListener {
    public final Function1 successCallback;

    public HomeSuccessListener(Function1 function1) {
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
        NewHomeFragment.onLastLocationReady$lambda$55$lambda$53(this.successCallback, result);
    }
}
