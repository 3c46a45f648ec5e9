/*
 * Relays map camera-idle events to UserLocationActivityV2: each onCameraIdle call runs the
 * activity class's static updateAddressFromCameraTarget with the activity stored at construction.
 * The getters let the same object be registered on either a HuaweiMap or a GoogleMap through
 * ExtensionMap's static helpers.
 */
package ae.quavivik.smiles.addressbook.ui;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.norvevik.g.maps.ExtensionMap;

public final class UserLocationCameraIdleListener implements ExtensionMap.OnCameraIdleListener {
    public final UserLocationActivityV2 activity;

    @Override
    public final void onCameraIdle() {
        UserLocationActivityV2.updateAddressFromCameraTarget(this.activity);
    }

    public UserLocationCameraIdleListener(UserLocationActivityV2 userLocationActivityV2) {
        this.activity = userLocationActivityV2;
    }

    @Override
    public HuaweiMap.OnCameraIdleListener getHInstanceOnCameraIdleListener() {
        return ExtensionMap.OnCameraIdleListener.b(this);
    }

    @Override
    public GoogleMap.OnCameraIdleListener getGInstanceOnCameraIdleListener() {
        return ExtensionMap.OnCameraIdleListener.a(this);
    }
}
