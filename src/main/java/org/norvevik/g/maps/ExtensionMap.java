/*
 * Wraps a Google map and forwards camera, marker, style and my-location calls to it, wrapping the
 * Google objects it returns in this package's types. Every call passes through g(), which checks
 * isHms() first. Listeners reach the Google map in two ways: the camera listeners supply their own
 * Google adapter through default methods, and the others are wrapped in this package's Google*
 * adapter classes.
 */
package org.norvevik.g.maps;

import android.view.View;

import org.norvevik.g.maps.model.CameraPosition;
import org.norvevik.g.maps.model.Circle;
import org.norvevik.g.maps.model.GroundOverlay;
import org.norvevik.g.maps.model.IndoorBuilding;
import org.norvevik.g.maps.model.LatLng;
import org.norvevik.g.maps.model.MapStyleOptions;
import org.norvevik.g.maps.model.Marker;
import org.norvevik.g.maps.model.MarkerOptions;
import org.norvevik.g.maps.model.PointOfInterest;
import org.norvevik.g.maps.model.Polygon;
import org.norvevik.g.maps.model.Polyline;
import org.norvevik.g.utils.GlobalEnvSetting;
import org.norvevik.g.utils.XObject;

/**
 * The map of the active platform, wrapping a Google GoogleMap: camera, markers, style, my-location
 * layer and event listeners. Listeners are adapted by the Google* classes of this package; a null
 * listener clears the map's listener.
 */
public class ExtensionMap extends XObject {

    public ExtensionMap(com.google.android.gms.maps.GoogleMap gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }

    private com.google.android.gms.maps.GoogleMap g() {
        // Every map call goes through here, so when isHms() is true each one throws the
        // hmsUnavailable() exception instead of touching the map.
        if (GlobalEnvSetting.isHms()) throw hmsUnavailable();
        return (com.google.android.gms.maps.GoogleMap) gInstance;
    }

    /**
     * options.getGInstance() is cast without a check, so the options must wrap Google
     * MarkerOptions.
     */
    public Marker addMarker(MarkerOptions options) {
        com.google.android.gms.maps.model.Marker m =
                g().addMarker((com.google.android.gms.maps.model.MarkerOptions) options.getGInstance());
        // A null Google marker is returned as null instead of being wrapped.
        return m == null ? null : new Marker(m, null);
    }

    public void animateCamera(CameraUpdate update) {
        // animateCamera moves the camera smoothly, while moveCamera jumps at once; both unwrap a
        // CameraUpdate made by CameraUpdateFactory.
        g().animateCamera((com.google.android.gms.maps.CameraUpdate) update.getGInstance());
    }

    public void moveCamera(CameraUpdate update) {
        g().moveCamera((com.google.android.gms.maps.CameraUpdate) update.getGInstance());
    }

    public void clear() {
        // Removes everything added to the map, including markers made by addMarker.
        g().clear();
    }

    public CameraPosition getCameraPosition() {
        com.google.android.gms.maps.model.CameraPosition p = g().getCameraPosition();
        // A null camera position is returned as null.
        return p == null ? null : new CameraPosition(p, null);
    }

    public UiSettings getUiSettings() {
        // A new wrapper is made on each call around the map's settings object.
        return new UiSettings(g().getUiSettings(), null);
    }

    public Projection getProjection() {
        return new Projection(g().getProjection(), null);
    }

    public boolean setMapStyle(MapStyleOptions style) {
        // A null style is forwarded as null, which removes any custom style; the result is the
        // Google map's answer on whether the style was parsed and applied.
        return g().setMapStyle(style == null ? null : (com.google.android.gms.maps.model.MapStyleOptions) style.getGInstance());
    }

    public boolean isMyLocationEnabled() {
        return g().isMyLocationEnabled();
    }

    /**
     * This only silences lint; turning on the layer still needs a location permission at runtime.
     */
    @android.annotation.SuppressLint("MissingPermission")
    public void setMyLocationEnabled(boolean enabled) {
        g().setMyLocationEnabled(enabled);
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        // The Google adapter comes from the listener's default method, so an implementation can
        // override that method to supply its own adapter.
        g().setOnCameraIdleListener(listener == null ? null : listener.getGInstanceOnCameraIdleListener());
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        g().setOnCameraMoveStartedListener(listener == null ? null : listener.getGInstanceOnCameraMoveStartedListener());
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        // A new adapter is made on each call, and calling the setter again replaces the earlier
        // one on the map.
        g().setInfoWindowAdapter(adapter == null ? null : new GoogleInfoWindowAdapter(adapter));
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        g().setOnMapClickListener(listener == null ? null : new GoogleOnMapClickListener(listener));
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        g().setOnMapLongClickListener(listener == null ? null : new GoogleOnMapLongClickListener(listener));
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        g().setOnMarkerClickListener(listener == null ? null : new GoogleOnMarkerClickListener(listener));
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        g().setOnMarkerDragListener(listener == null ? null : new GoogleOnMarkerDragListener(listener));
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        g().setOnInfoWindowClickListener(listener == null ? null : new GoogleOnInfoWindowClickListener(listener));
    }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        g().setOnInfoWindowCloseListener(listener == null ? null : new GoogleOnInfoWindowCloseListener(listener));
    }

    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
        g().setOnInfoWindowLongClickListener(listener == null ? null : new GoogleOnInfoWindowLongClickListener(listener));
    }

    public void setOnCircleClickListener(OnCircleClickListener listener) {
        g().setOnCircleClickListener(listener == null ? null : new GoogleOnCircleClickListener(listener));
    }

    public void setOnGroundOverlayClickListener(OnGroundOverlayClickListener listener) {
        g().setOnGroundOverlayClickListener(listener == null ? null : new GoogleOnGroundOverlayClickListener(listener));
    }

    public void setOnIndoorStateChangeListener(OnIndoorStateChangeListener listener) {
        g().setOnIndoorStateChangeListener(listener == null ? null : new GoogleOnIndoorStateChangeListener(listener));
    }

    public void setOnPoiClickListener(OnPoiClickListener listener) {
        g().setOnPoiClickListener(listener == null ? null : new GoogleOnPoiClickListener(listener));
    }

    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
        g().setOnPolygonClickListener(listener == null ? null : new GoogleOnPolygonClickListener(listener));
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        g().setOnPolylineClickListener(listener == null ? null : new GoogleOnPolylineClickListener(listener));
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();

        /**
         * By default, a() adapts this listener with a method reference; ExtensionMap uses only
         * this Google accessor.
         */
        default com.google.android.gms.maps.GoogleMap.OnCameraIdleListener getGInstanceOnCameraIdleListener() {
            return a(this);
        }

        /**
         * Builds the com.huawei.hms listener through b(); nothing in ExtensionMap calls it.
         */
        default com.huawei.hms.maps.HuaweiMap.OnCameraIdleListener getHInstanceOnCameraIdleListener() {
            return b(this);
        }

        static com.google.android.gms.maps.GoogleMap.OnCameraIdleListener a(OnCameraIdleListener l) {
            // The method reference forwards each idle event to l.
            return l::onCameraIdle;
        }

        static com.huawei.hms.maps.HuaweiMap.OnCameraIdleListener b(OnCameraIdleListener l) {
            // An anonymous class forwards each idle event to l.
            return new com.huawei.hms.maps.HuaweiMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    l.onCameraIdle();
                }
            };
        }
    }

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);

        default com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener getGInstanceOnCameraMoveStartedListener() {
            return a(this);
        }

        default com.huawei.hms.maps.HuaweiMap.OnCameraMoveStartedListener getHInstanceOnCameraMoveStartedListener() {
            return b(this);
        }

        static com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener a(OnCameraMoveStartedListener l) {
            // reason passes through unchanged, so compare it with the Google
            // OnCameraMoveStartedListener reason constants.
            return l::onCameraMoveStarted;
        }

        static com.huawei.hms.maps.HuaweiMap.OnCameraMoveStartedListener b(OnCameraMoveStartedListener l) {
            return new com.huawei.hms.maps.HuaweiMap.OnCameraMoveStartedListener() {
                @Override
                public void onCameraMoveStarted(int reason) {
                    // The reason code is forwarded to l unchanged.
                    l.onCameraMoveStarted(reason);
                }
            };
        }
    }

    /**
     * This mirrors the Google adapter, which asks getInfoWindow first and uses getInfoContents
     * only when that returns null.
     */
    public interface InfoWindowAdapter {
        View getInfoContents(Marker marker);

        View getInfoWindow(Marker marker);
    }

    public interface OnMapClickListener {
        /**
         * latLng is the map point that was tapped.
         */
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        /**
         * In the Google listener that this mirrors, returning true marks the click as handled and
         * skips the default marker behaviour.
         */
        boolean onMarkerClick(Marker marker);
    }

    /**
     * In the Google listener that this mirrors, a drag reports start once, then drag repeatedly,
     * then end once.
     */
    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDragStart(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface OnCircleClickListener {
        void onCircleClick(Circle circle);
    }

    public interface OnGroundOverlayClickListener {
        void onGroundOverlayClick(GroundOverlay groundOverlay);
    }

    public interface OnIndoorStateChangeListener {
        /**
         * onIndoorBuildingFocused takes no argument; the building arrives only with
         * onIndoorLevelActivated.
         */
        void onIndoorBuildingFocused();

        void onIndoorLevelActivated(IndoorBuilding building);
    }

    public interface OnPoiClickListener {
        void onPoiClick(PointOfInterest poi);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }
}
