/*
 * Passes a location-settings task failure, with its exception, to the fragment's static handler.
 * The two getters adapt the same instance into Google and Huawei failure listener types through
 * OnFailureListener.a and .b.
 */
package ae.quavivik.smiles.devices.delivery_info_screen;

import org.norvevik.g.tasks.OnFailureListener;

public final class LocationSettingsFailureListener implements OnFailureListener {
    public final DeliveryInfoDetailFragment fragment;

    public LocationSettingsFailureListener(DeliveryInfoDetailFragment deliveryInfoDetailFragment) {
        this.fragment = deliveryInfoDetailFragment;
    }

    @Override
    public final void onFailure(Exception exception) {
        DeliveryInfoDetailFragment.onLocationSettingsFailure(this.fragment, exception);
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
