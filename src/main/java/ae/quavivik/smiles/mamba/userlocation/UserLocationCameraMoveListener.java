/*
 * Calls the static UserLocationActivity.clearMapMarkers with the activity given at construction
 * whenever the map camera starts moving. The two getters return
 * ExtensionMap.OnCameraMoveStartedListener.a and ExtensionMap.OnCameraMoveStartedListener.b
 * applied to this listener, typed as Google Maps and Huawei Map listeners.
 */
package ae.quavivik.smiles.mamba.userlocation;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.norvevik.g.maps.ExtensionMap;

public final class UserLocationCameraMoveListener implements ExtensionMap.OnCameraMoveStartedListener {
    public final UserLocationActivity activity;

    public UserLocationCameraMoveListener(UserLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCameraMoveStarted(int i) {
        UserLocationActivity.clearMapMarkers(this.activity, i);
    }

    @Override
    public GoogleMap.OnCameraMoveStartedListener getGInstanceOnCameraMoveStartedListener() {
        return ExtensionMap.OnCameraMoveStartedListener.a(this);
    }

    @Override
    public HuaweiMap.OnCameraMoveStartedListener getHInstanceOnCameraMoveStartedListener() {
        return ExtensionMap.OnCameraMoveStartedListener.b(this);
    }
}
