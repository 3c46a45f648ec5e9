/*
 * Embeds a map that shows merchant locations as markers and can move to the user's position. The
 * fragment forwards its lifecycle callbacks to the MapView and saves the view's state in a nested
 * bundle under its own key. When getMapAsync delivers the map, onMapReady hides the map's built-in
 * location button and turns location on if permission is already held, or requests it otherwise.
 * It then draws any merchant locations passed in earlier. checkGPS either moves to the user or
 * opens a dialog that leads to system location settings, and the location step is retried when the
 * user returns.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.fragments

import ae.quavivik.smiles.R
import ae.quavivik.smiles.base.BaseFragment
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.MerchantLocationModel
import ae.quavivik.smiles.customviews.CustomDialogModel
import ae.quavivik.smiles.databinding.FragmentDetailsMapBinding
import ae.quavivik.smiles.interfaces.PermissionsCheckedListener

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView

import com.karumi.dexter.MultiplePermissionsReport
import com.tbruyelle.rxpermissions2.RxPermissions

import org.norvevik.g.maps.CameraUpdateFactory
import org.norvevik.g.maps.ExtensionMap
import org.norvevik.g.maps.OnMapReadyCallback
import org.norvevik.g.maps.model.BitmapDescriptorFactory
import org.norvevik.g.maps.model.LatLng
import org.norvevik.g.maps.model.MarkerOptions
import org.norvevik.g.utils.GlobalEnvSetting

class DetailsMapFragment : BaseFragment(), PermissionsCheckedListener, OnMapReadyCallback {
    /**
     * Set only in onMapReady. Until then it is null, so enableMapLocation and the marker drawing
     * do nothing.
     */
    private var map: ExtensionMap? = null
    /**
     * MapView state restored from the saved instance bundle and passed to MapView.onCreate.
     */
    private var mapViewBundle: Bundle? = null
    /**
     * Last list given to addMerchantLocations, kept so onMapReady can draw markers that were
     * passed in before the map existed.
     */
    private var merchantLocations: List<MerchantLocationModel>? = null
    private var categoryIconRes = 0
    lateinit var binding: FragmentDetailsMapBinding
    /**
     * Scroll container found in the parent fragment's layout or in the activity's layout. The
     * overlay's touch handler uses it to control when it may intercept touches.
     */
    private var nestedScrollView: NestedScrollView? = null
    /**
     * The map's own location button. It is kept hidden and clicked in code to move the camera to
     * the user.
     */
    private var googleMapMyLocationButton: View? = null

    companion object {
        private val DUBAI_LAT_LONG = LatLng(25.276987, 55.296249)
    }

    /**
     * Set when the GPS dialog opens location settings. onResume clears it and retries
     * enableMapLocation once.
     */
    private var checkGPSFlag = false
    override fun afterPermissionsChecked(report: MultiplePermissionsReport) {
        enableMapLocation()
    }

    override fun afterPermissionsDenied(report: MultiplePermissionsReport) {
        showPermissionDeniedDialog(report)
    }

    /**
     * The location button is enabled around performClick, then left enabled only when
     * GlobalEnvSetting.isHms() is true. With no map yet, nothing happens.
     */
    private fun enableMapLocation() {
        map?.let {
            it.uiSettings.isMyLocationButtonEnabled = true
            googleMapMyLocationButton?.performClick()
            it.uiSettings.isMyLocationButtonEnabled = GlobalEnvSetting.isHms()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initUI() {
        activity?.let {
            binding.mapView.onCreate(mapViewBundle)
            // When nested, the parent fragment's view is searched. If that view is not created
            // yet, nothing is looked up and nestedScrollView stays null.
            if (parentFragment != null) {
                if (requireParentFragment().view != null) {
                    nestedScrollView = requireParentFragment().requireView().findViewById(R.id.nestedScrollView)
                }
            } else {
                nestedScrollView = requireActivity().findViewById(R.id.nestedScrollView)
            }
            binding.mapView.getMapAsync(this)
            // On down and move, the scroll container is told not to intercept touches, so drags
            // over the map are not taken by scrolling. On up, interception is allowed again.
            // Returning false leaves the event unconsumed by this listener.
            binding.imagetrans.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        nestedScrollView?.requestDisallowInterceptTouchEvent(true)
                        return@setOnTouchListener false
                    }
                    MotionEvent.ACTION_UP -> {
                        nestedScrollView?.requestDisallowInterceptTouchEvent(false)
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        nestedScrollView?.requestDisallowInterceptTouchEvent(true);
                        return@setOnTouchListener false
                    }
                    else -> true
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDetailsMapBinding.inflate(inflater)
        // Reset first so a new view never reuses a bundle left from an earlier view of this
        // instance.
        mapViewBundle = null
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey")
        }
        initUI()
        return binding.root
    }

    override fun onNegative(dialog: Dialog, view: View, type: String) {}

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }


    override fun onPositive(dialog: Dialog, view: View, type: String) {
        // Only the GPS dialog shown by checkGPS is handled. The flag is set before launching
        // settings so that onResume knows to retry.
        if (type == "GPS_DIALOG") {
            try {
                checkGPSFlag = true
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        if (checkGPSFlag) {
            checkGPSFlag = false
            // Waits 1500 ms on the main looper, then calls enableMapLocation.
            Handler(Looper.getMainLooper()).postDelayed({
                enableMapLocation()
            }, 1500)
        }
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
        checkGPSFlag = false
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuses a bundle already stored under the key, or creates and stores a new one. This way
        // the MapView writes into the same bundle that onCreateView reads back.
        var mapViewBundle = outState.getBundle("MapViewBundleKey")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("MapViewBundleKey", mapViewBundle)
        }
        binding.mapView.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    @SuppressLint("CheckResult")
    override fun onMapReady(map: ExtensionMap) {
        val context = activity
        this.map = map
        // Starts the camera at DUBAI_LAT_LONG with zoom 7 before any user location is known.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(DUBAI_LAT_LONG, 7f))
        // Looks for the built-in location button by tag. If it is not found, all descendants of
        // the map view are searched and the first whose class name contains the given text is
        // taken.
        googleMapMyLocationButton = binding.mapView.findViewWithTag("GoogleMapMyLocationButton")
        if (googleMapMyLocationButton == null) {
            val childViews = getChildViews(binding.mapView)
            for (v in childViews) {
                val className = v.javaClass.name
                if (className.contains("BasicCurrentLocationView")) {
                    googleMapMyLocationButton = v
                    break
                }
            }
        }
        // Hidden from the user, because enableMapLocation clicks it in code instead.
        googleMapMyLocationButton?.visibility = View.GONE
        val rxPermissions = RxPermissions(context as Activity)
        // Either fine or coarse location is enough to turn on the my-location layer. Markers are
        // drawn in both branches; in the else branch they are drawn before the permission request.
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
            || rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            map.uiSettings.isMyLocationButtonEnabled = true
            map.isMyLocationEnabled = true
            map.uiSettings.isMyLocationButtonEnabled = GlobalEnvSetting.isHms()
            merchantLocations?.let { addMerchantLocations(it, categoryIconRes) }
        } else {
            merchantLocations?.let { addMerchantLocations(it, categoryIconRes) }
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe { granted: Boolean? ->
                    if (granted!!) {
                        locationPermissionsGranted(rxPermissions)
                    } else {
                        locationPermissionDenied()
                    }
                }
        }
    }

    /**
     * Depth-first: each child is added before its own descendants. For children A (holding A1) and
     * B, the result is A, A1, B.
     */
    private fun getChildViews(viewGroup: ViewGroup?): List<View> {
        val views: MutableList<View> = ArrayList()
        val childCount = viewGroup!!.childCount
        for (i in 0 until childCount) {
            val child = viewGroup.getChildAt(i)
            views.add(child)
            if (viewGroup.getChildAt(i) is ViewGroup) {
                val viewChild = viewGroup.getChildAt(i) as ViewGroup
                views.addAll(getChildViews(viewChild))
            }
        }
        return views
    }

    @SuppressLint("CheckResult")
    private fun locationPermissionsGranted(rxPermissions: RxPermissions) {
        allLocationPermissionsGranted()
    }

    /**
     * Stores both arguments even when the map is not ready, so onMapReady can draw them later.
     * When the map exists, clear removes all earlier markers before the list is redrawn.
     */
    fun addMerchantLocations(merchantLocations: List<MerchantLocationModel>, categoryIconRes: Int) {
        this.merchantLocations = merchantLocations
        this.categoryIconRes = categoryIconRes
        map?.let {
            it.clear()
            for (merchantLocation in merchantLocations) {
                // A location at exactly 0,0 is treated as having no coordinates and gets no
                // marker.
                if (merchantLocation.locationLatitude == 0.0 && merchantLocation.locationLongitude == 0.0) {
                    continue
                }
                var locationAddress: String? = merchantLocation.locationAddress
                // Addresses longer than 40 characters are cut to their first 40 characters plus
                // "...". For example, a 55-character address becomes 43 characters.
                if (locationAddress != null && locationAddress.length > 40) {
                    locationAddress = locationAddress.substring(0, 40) + "..."
                }
                val newMerchantLocation = LatLng(merchantLocation.locationLatitude, merchantLocation.locationLongitude)
                it.addMarker(
                        MarkerOptions()
                                .title(merchantLocation.locationName)
                                .snippet(locationAddress)
                                .position(newMerchantLocation)
                                .icon(BitmapDescriptorFactory.fromResource(categoryIconRes)))
            }
        }
    }

    private fun locationPermissionDenied() {}

    private fun allLocationPermissionsGranted() {}

    /**
     * Does nothing when the fragment is detached. If the GPS provider is on, it moves to the user.
     * Otherwise it shows a dialog that cannot be cancelled, whose positive button reaches
     * onPositive with type GPS_DIALOG.
     */
    fun checkGPS() {
        activity?.let {
            val manager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                enableMapLocation()
            } else {
                val commonDialogModel = CustomDialogModel(this)
                commonDialogModel.title = getString(R.string.activateGPS)
                commonDialogModel.message = getString(R.string.activateGPSMessage)
                commonDialogModel.type = "GPS_DIALOG"
                commonDialogModel.positiveText = getString(R.string.settings)
                commonDialogModel.setCancelable(false)
                commonDialogModel.show()
            }
        }
    }
}
