/*
 * Passes a location-settings task success to the fragment's static handler. The two getters adapt
 * this instance into Google and Huawei success listener types through OnSuccessListener.a and .b.
 */
package ae.quavivik.smiles.devices.delivery_info_screen;

import org.norvevik.g.location.LocationSettingsResponse;
import org.norvevik.g.tasks.OnSuccessListener;

public final class LocationSettingsSuccessListener implements OnSuccessListener {
    public final DeliveryInfoDetailFragment fragment;

    public LocationSettingsSuccessListener(DeliveryInfoDetailFragment deliveryInfoDetailFragment) {
        this.fragment = deliveryInfoDetailFragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The untyped result is cast to LocationSettingsResponse; any other object type throws
        // ClassCastException here.
        DeliveryInfoDetailFragment.onLocationSettingsSuccess(this.fragment, (LocationSettingsResponse) obj);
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
