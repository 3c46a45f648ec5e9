/*
 * Adapts a location-settings failure callback for the home fragment: onFailure passes the
 * exception and the held fragment to a static handler, and the two getters convert this listener
 * into the gms and hmf task listener types through the shared interface's helpers.
 */
package ae.quavivik.smiles.home;

import org.norvevik.g.tasks.OnFailureListener;

public final class NewHomeFragmentFailureListener implements OnFailureListener {
    public final NewHomeFragment fragment;

    public NewHomeFragmentFailureListener(NewHomeFragment fragment) {
        this.fragment = fragment;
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
    public final void onFailure(Exception e) {
        NewHomeFragment$onPermissionAccessRequestForGoogleLocation$1$1.onLocationSettingsFailure(fragment, e);
    }
}
