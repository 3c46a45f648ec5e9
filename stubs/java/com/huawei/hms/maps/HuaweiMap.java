// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps): the map controller. No tiles are drawn;
// it keeps the camera position and calls the camera listeners when the camera is moved.
package com.huawei.hms.maps;

import android.view.View;
import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.Circle;
import com.huawei.hms.maps.model.GroundOverlay;
import com.huawei.hms.maps.model.IndoorBuilding;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.PointOfInterest;
import com.huawei.hms.maps.model.Polygon;
import com.huawei.hms.maps.model.Polyline;

public class HuaweiMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private final UiSettings uiSettings = new UiSettings();
    private OnCameraIdleListener idleListener;
    private OnCameraMoveStartedListener moveStartedListener;

    public final CameraPosition getCameraPosition() { return cameraPosition; }
    public final UiSettings getUiSettings() { return uiSettings; }
    public final void setOnCameraIdleListener(OnCameraIdleListener l) { idleListener = l; }
    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener l) { moveStartedListener = l; }

    public final void moveCamera(CameraUpdate update) { apply(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION); }
    public final void animateCamera(CameraUpdate update) { animateCamera(update, 0, null); }
    public final void animateCamera(CameraUpdate update, CancelableCallback callback) { animateCamera(update, 0, callback); }
    /**
     * Jumps straight to the new position and calls onFinish before returning, ignoring durationMs,
     * where Map Kit moves the camera over that time and reports onFinish afterwards.
     */
    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        apply(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        if (callback != null) callback.onFinish();
    }

    private void apply(CameraUpdate update, int reason) {
        if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(reason);
        cameraPosition = update.move.apply(cameraPosition);
        if (idleListener != null) idleListener.onCameraIdle();
    }

    public interface CancelableCallback { void onFinish(); void onCancel(); }
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;
        void onCameraMoveStarted(int reason);
    }
    public interface OnMapClickListener { void onMapClick(LatLng latLng); }
    public interface OnMapLongClickListener { void onMapLongClick(LatLng latLng); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);
        void onMarkerDrag(Marker marker);
        void onMarkerDragEnd(Marker marker);
    }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface OnInfoWindowCloseListener { void onInfoWindowClose(Marker marker); }
    public interface OnInfoWindowLongClickListener { void onInfoWindowLongClick(Marker marker); }
    public interface OnCircleClickListener { void onCircleClick(Circle circle); }
    public interface OnPolylineClickListener { void onPolylineClick(Polyline polyline); }
    public interface OnPolygonClickListener { void onPolygonClick(Polygon polygon); }
    public interface OnGroundOverlayClickListener { void onGroundOverlayClick(GroundOverlay overlay); }
    public interface OnPoiClickListener { void onPoiClick(PointOfInterest poi); }
    public interface OnIndoorStateChangeListener {
        void onIndoorBuildingFocused();
        void onIndoorLevelActivated(IndoorBuilding building);
    }
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }
}
