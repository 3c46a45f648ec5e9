package ae.quavivik.smiles.ui.addressbook;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import org.norvevik.g.maps.ExtensionMap;

/**
 * Waits until both the map of a map fragment (Google or Huawei SupportMapFragment) is ready and
 * the fragment's view has been laid out, then hands the map, wrapped in ExtensionMap, to the
 * listener once. A fragment without a view yet counts as laid out when its map arrives.
 */
public class OnMapAndViewReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /** Called once both the map and the map view are ready. */
    public interface OnGlobalLayoutAndMapReadyListener {
        void onMapReady(ExtensionMap map);
    }

    private final Fragment mapFragment;
    private final View mapView;
    private final OnGlobalLayoutAndMapReadyListener devCallback;

    private boolean isViewReady;
    private boolean isMapReady;
    private boolean delivered;
    private ExtensionMap map;

    public OnMapAndViewReadyListener(Fragment mapFragment, OnGlobalLayoutAndMapReadyListener devCallback) {
        this.mapFragment = mapFragment;
        this.mapView = mapFragment != null ? mapFragment.getView() : null;
        this.devCallback = devCallback;
        this.isViewReady = false;
        this.isMapReady = false;
        this.map = null;
        registerListeners();
    }

    private void registerListeners() {
        if (mapView == null || (mapView.getWidth() != 0 && mapView.getHeight() != 0)) {
            isViewReady = true;
        } else if (mapView.getViewTreeObserver().isAlive()) {
            mapView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        if (mapFragment instanceof com.google.android.gms.maps.SupportMapFragment) {
            ((com.google.android.gms.maps.SupportMapFragment) mapFragment)
                    .getMapAsync(googleMap -> onMapReady(new ExtensionMap(googleMap, null)));
        } else if (mapFragment instanceof com.huawei.hms.maps.SupportMapFragment) {
            ((com.huawei.hms.maps.SupportMapFragment) mapFragment)
                    .getMapAsync(huaweiMap -> onMapReady(new ExtensionMap(null, huaweiMap)));
        }
    }

    private void onMapReady(ExtensionMap extensionMap) {
        if (extensionMap == null) {
            return;
        }
        map = extensionMap;
        isMapReady = true;
        fireCallbackIfReady();
    }

    @Override
    public void onGlobalLayout() {
        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        isViewReady = true;
        fireCallbackIfReady();
    }

    private void fireCallbackIfReady() {
        if (isViewReady && isMapReady && !delivered) {
            delivered = true;
            devCallback.onMapReady(map);
        }
    }
}
