/*
 * Abstract fragment that puts a SupportMapFragment into the container a subclass supplies. Once
 * the map is ready it stores it, enables gestures and zoom controls, and animates the camera to a
 * default location. Subclasses give the container through getMapLayout and may override
 * getDisableZoom. getMap returns null until onMapReady has run.
 */
package com.ixtatro.shoppercore.application

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.internal.LocationHelper
import com.ixtatro.shoppercore.ui.common.BaseFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

/**
 * Reusable fragment to work with maps easily.
 */
abstract class BaseMapFragment : BaseFragment(), OnMapReadyCallback {

    private val mapZoom = 12.0f

    private var map: GoogleMap? = null

    /**
     * Indicates whether zoom gestures are disabled on the map.
     *
     * @return false by default.
     */
    protected open fun getDisableZoom(): Boolean {
        return disableZoom
    }

    private var disableZoom = false

    protected fun getMap(): GoogleMap? {
        return map
    }
    protected abstract fun getMapLayout(): FrameLayout

    protected fun getDefaultLocation(): LatLng {
        // Prefers the last map location saved in SessionManager, and otherwise uses the
        // coordinates LocationHelper reports.
        return if (SessionManager.getInstance().lastMapLocation != null) {
            SessionManager.getInstance().lastMapLocation!!
        } else {
            LatLng(LocationHelper.getLatitude(), LocationHelper.getLongitude())
        }
    }

    protected fun moveCamera(latLng: LatLng, zoom: Float = mapZoom) {
        val cameraPosition = CameraPosition.builder()
            .target(latLng)
            .zoom(zoom)
            .bearing(0.0f)
            .tilt(0.0f)
            .build()
        // If onMapReady has not run yet, map is null and the camera move is silently dropped.
        map?.animateCamera(
            CameraUpdateFactory
                .newCameraPosition(cameraPosition), null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager
            .beginTransaction()
            .replace(getMapLayout().id, mapFragment)
            .commitAllowingStateLoss()
        // This fragment is the OnMapReadyCallback, so its onMapReady receives the map when it is
        // available.
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map?.uiSettings?.setAllGesturesEnabled(true)
        map?.uiSettings?.isZoomControlsEnabled = true
        moveCamera(getDefaultLocation())
        // This runs after all gestures are enabled, so it overrides that setting for zoom gestures
        // only.
        map?.uiSettings?.isZoomGesturesEnabled = !getDisableZoom()
    }
}
