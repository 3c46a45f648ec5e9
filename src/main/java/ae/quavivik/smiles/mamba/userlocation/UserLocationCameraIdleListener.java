/*
 * Calls the static UserLocationActivity.updateAddressFromCameraTarget with the activity given at
 * construction each time the map camera becomes idle. The two getters return
 * ExtensionMap.OnCameraIdleListener.a and ExtensionMap.OnCameraIdleListener.b applied to this
 * listener, typed as Google Maps and Huawei Map listeners.
 */
package ae.quavivik.smiles.mamba.userlocation;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.norvevik.g.maps.ExtensionMap;

public final class UserLocationCameraIdleListener implements ExtensionMap.OnCameraIdleListener {
    public final UserLocationActivity activity;

    public UserLocationCameraIdleListener(UserLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCameraIdle() {
        UserLocationActivity.updateAddressFromCameraTarget(this.activity);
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
