/*
 * Obtains one device location fix, using Google fused location when Play services report success
 * and the Huawei location kit otherwise, and caches the last coordinates in this singleton.
 * getLocation picks the backend and constructs its services class, whose init immediately requests
 * updates. The first fix that arrives removes the request, then passes through a local function
 * that stores lat and lng before handing the point to the caller. Nothing is requested unless fine
 * or coarse location permission is already granted; in that case the callback is never invoked.
 * hasLocation reads the cached values.
 */
package com.ixtatro.shoppercore.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationRequest as HmsLocationRequest

object LocationProvider {

    /**
     * Set from the most recent fix delivered through getLocation; 0.0 also serves as the unset
     * marker that hasLocation checks.
     */
    private var lat: Double = 0.0
    private var lng: Double = 0.0

    class EgLatLng(val lat: Double = 0.0, val lng: Double = 0.0)

    /**
     * Each call starts a new request and yields at most one callback, which runs on the main
     * looper. Results from either backend pass through the local function below, so the cache is
     * updated before callBack runs.
     */
    fun getLocation(context: Context, callBack: (EgLatLng) -> Unit) {
        fun LocationFailureListener(latLng: EgLatLng) {
            lat = latLng.lat
            lng = latLng.lng
            callBack(latLng)
        }

        if (hasGooglePlayServices(context)) {
            GoogleLocationServices(context, ::LocationFailureListener)
        } else {
            HuaweiLocationServices(context, ::LocationFailureListener)
        }
    }

    /**
     * Only a status of 0 (success) counts as available. Any other status, or a thrown exception
     * such as on a device without Play services, sends getLocation to the Huawei backend.
     */
    private fun hasGooglePlayServices(context: Context): Boolean {
        return try {
            GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == 0
        } catch (e: Exception) {
            false
        }
    }

    /**
     * @return true if both latitude and longitude are set
     */
    fun hasLocation(): Boolean {
        // A coordinate of exactly 0.0 reads as unset, so a fix on the equator or the prime
        // meridian also returns false.
        return lat != 0.0 && lng != 0.0
    }

    fun Location.toEgLatLng(): EgLatLng {
        return EgLatLng(latitude, longitude)
    }


    class GoogleLocationServices(
        private val context: Context,
        callBack: (EgLatLng) -> Unit
    ) {
        private val client = LocationServices.getFusedLocationProviderClient(context)
        /**
         * Updates are removed before forwarding, so fixes the client has already queued do not
         * reach callBack a second time.
         */
        private val locationListener = LocationListener { location ->
            stopLocationUpdates()
            callBack(location.toEgLatLng())
        }

        init {
            startLocationUpdates()
        }

        private fun startLocationUpdates() {
            // Asks for fixes every 100 ms at low-power priority, batched for up to 2000 ms; the
            // listener stops the request after the first one anyway.
            val locationRequest = LocationRequest.Builder(100).apply {
                setIntervalMillis(100)
                setMinUpdateIntervalMillis(100)
                setMaxUpdateDelayMillis(2000)
                setPriority(Priority.PRIORITY_LOW_POWER)
            }
            // Either fine or coarse permission is enough; with neither, no request is made and
            // callBack never runs.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED)
            ) {
                client.requestLocationUpdates(
                    locationRequest.build(),
                    locationListener,
                    Looper.getMainLooper()
                )
            }
        }

        private fun stopLocationUpdates() {
            client.removeLocationUpdates(locationListener)
        }

    }

    class HuaweiLocationServices(
        val context: Context,
        callBack: (EgLatLng) -> Unit
    ) {
        private val client = com.huawei.hms.location.LocationServices
            .getFusedLocationProviderClient(context)
        private val locationListener = object : LocationCallback() {
            // Shows the latitude of the first location as a toast, stops updates, and then
            // forwards lastLocation to callBack.
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                Toast.makeText(
                    context,
                    String.format(
                        "LocationUpdate: (%s)",
                        locationResult.locations[0].latitude
                    ),
                    Toast.LENGTH_SHORT
                ).show()
                stopLocationUpdates()
                callBack(locationResult.lastLocation.toEgLatLng())
            }
        }

        init {
            startLocationUpdates()
        }

        private fun startLocationUpdates() {
            // Requests a single high-accuracy fix in WGS84 coordinates. setNumUpdates(1) limits
            // the request to one update, in addition to the explicit removal in the callback.
            val locationRequest = HmsLocationRequest().apply {
                setInterval(60000)
                setPriority(HmsLocationRequest.PRIORITY_HIGH_ACCURACY)
                setNumUpdates(1)
                setCoordinateType(HmsLocationRequest.COORDINATE_TYPE_WGS84)
            }
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED)
            ) {
                // These listeners only report whether the request was registered, through toasts
                // and a debug log. callBack is not invoked when registration fails.
                client
                    .requestLocationUpdates(locationRequest, locationListener, Looper.getMainLooper())
                    .addOnSuccessListener {
                        Toast.makeText(
                            context,
                            "location updates request successful!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    .addOnFailureListener { e ->
                        Toast.makeText(
                            context,
                            "location updates request failed",
                            Toast.LENGTH_SHORT
                        ).show()
                        Log.d("Test", "failed to register for location updates: " + e.message)
                    }
            }
        }

        private fun stopLocationUpdates() {
            client.removeLocationUpdates(locationListener)
        }

    }

}
