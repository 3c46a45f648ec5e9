/*
 * Adapts failure callbacks of the org.norvevik.g.tasks listener interface to NewHomeFragment. Each
 * failure exception, together with the stored fragment, goes to a static handler on
 * NewHomeFragment. The two getters supply the com.google.android.gms.tasks and
 * com.huawei.hmf.tasks listener forms through the interface's static helpers.
 */
package ae.quavivik.smiles.home;

import org.norvevik.g.tasks.OnFailureListener;

public final class HomeFailureListener implements OnFailureListener {
    public final NewHomeFragment homeFragment;

    public HomeFailureListener(NewHomeFragment newHomeFragment) {
        this.homeFragment = newHomeFragment;
    }

    @Override // org.norvevik.g.tasks.OnFailureListener
    public com.google.android.gms.tasks.OnFailureListener getGInstanceOnFailureListener() {
        return OnFailureListener.a(this);
    }

    @Override // org.norvevik.g.tasks.OnFailureListener
    public com.huawei.hmf.tasks.OnFailureListener getHInstanceOnFailureListener() {
        return OnFailureListener.b(this);
    }

    @Override // org.norvevik.g.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        NewHomeFragment.onLastLocationReady$lambda$55$lambda$54(this.homeFragment, exc);
    }
}
