/*
 * Forwards the map's camera-idle event to the fragment's static handler. The two getters adapt the
 * same instance into GoogleMap and HuaweiMap camera-idle listener types through
 * ExtensionMap.OnCameraIdleListener.a and .b.
 */
package ae.quavivik.smiles.devices.delivery_info_screen;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.norvevik.g.maps.ExtensionMap;

public final class MapCameraIdleListener implements ExtensionMap.OnCameraIdleListener {
    public final DeliveryInfoDetailFragment fragment;

    public MapCameraIdleListener(DeliveryInfoDetailFragment deliveryInfoDetailFragment) {
        this.fragment = deliveryInfoDetailFragment;
    }

    @Override
    public final void onCameraIdle() {
        DeliveryInfoDetailFragment.onMapCameraIdle(this.fragment);
    }

    @Override
    public GoogleMap.OnCameraIdleListener getGInstanceOnCameraIdleListener() {
        return ExtensionMap.OnCameraIdleListener.a(this);
    }

    @Override
    public HuaweiMap.OnCameraIdleListener getHInstanceOnCameraIdleListener() {
        return ExtensionMap.OnCameraIdleListener.b(this);
    }
}
