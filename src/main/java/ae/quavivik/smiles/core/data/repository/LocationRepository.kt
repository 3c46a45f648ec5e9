/*
 * Wraps fused last-location reads, a location-settings check and reverse geocoding so callers can
 * collect or await them. The callback-based methods use callbackFlow, so values are sent from
 * listeners while the producer stays suspended in awaitClose until the channel closes. Reverse
 * geocoding goes either through the on-device Geocoder or through the injected ApiServiceOSM.
 */
package ae.quavivik.smiles.core.data.repository

import ae.quavivik.smiles.core.models.home.geocode.GeocodeData
import ae.quavivik.smiles.network.retrofit.ApiServiceOSM
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import java.util.Locale
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.norvevik.g.location.LocationRequest
import org.norvevik.g.location.LocationServices
import org.norvevik.g.location.LocationSettingsRequest
import org.norvevik.g.location.LocationSettingsResponse
import org.norvevik.g.maps.model.LatLng
import org.norvevik.g.tasks.Task
import org.norvevik.g.utils.GlobalEnvSetting

class LocationRepository(
    private val context: Context,
    private val osmApiService: ApiServiceOSM
) {

    /**
     * Emits at most one value, the cached last location, and never emits null despite the nullable
     * type.
     */
    fun getLocation(): Flow<LatLng?> = callbackFlow {
        val client = LocationServices.getFusedLocationProviderClient(context)
        val task = client.lastLocation
        // A null last location sends nothing, so this flow completes without a value.
        task.addOnSuccessListener { location ->
            location?.let { loc ->
                try {
                    trySend(LatLng(loc.latitude, loc.longitude))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The channel is closed only once the last-location task has completed
        task.addOnCompleteListener { channel.close() }
        awaitClose()
    }

    /**
     * Unlike getLocation, a failed task emits null, and a non-null fix closes the channel right
     * after sending, so the collector gets one value and completes.
     */
    fun getLocationV2(): Flow<LatLng?> = callbackFlow {
        val client = LocationServices.getFusedLocationProviderClient(context)
        val task = client.lastLocation
        task.addOnSuccessListener { location ->
            location?.let { loc ->
                try {
                    trySend(LatLng(loc.latitude, loc.longitude))
                    channel.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        task.addOnFailureListener { trySend(null) }
        // This block runs only after the channel closes or the collector cancels.
        awaitClose {
            task.addOnCompleteListener { channel.close() }
        }
    }

    /**
     * Uses the context argument, not the constructor's, and returns the Task without awaiting it.
     */
    suspend fun checkLocationServiceIsEnabled(context: Context): Task<LocationSettingsResponse> {
        // When GlobalEnvSetting.isHms() is true, balanced power accuracy is chosen; otherwise high
        // accuracy is chosen.
        val locationRequest = LocationRequest.create()
            .setPriority(
                if (GlobalEnvSetting.isHms())
                    LocationRequest.getPRIORITY_BALANCED_POWER_ACCURACY()
                else
                    LocationRequest.getPRIORITY_HIGH_ACCURACY()
            )
            .setFastestInterval(1000L)
            .setNumUpdates(1)
            .setInterval(100L)
        LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest())
        val client = LocationServices.getSettingsClient(context)
        return client.checkLocationSettings(
            LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .build()
        )
    }

    /**
     * Emits at most one address, resolved in the given app language.
     */
    fun getGeocoderAddress(latitude: Double, longitude: Double, appLanguage: String): Flow<List<Address>?> =
        callbackFlow {
            val geocoder = Geocoder(context, Locale(appLanguage))
            if (Geocoder.isPresent()) {
                var addresses: List<Address>? = null
                try {
                    // From API 33 the result arrives through the listener; earlier versions use
                    // the synchronous overload on the collecting coroutine's thread.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        geocoder.getFromLocation(latitude, longitude, 1) { listOfAddresses ->
                            trySend(listOfAddresses)
                        }
                    } else {
                        addresses = geocoder.getFromLocation(latitude, longitude, 1)
                        trySend(addresses)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Only the older path assigns addresses, so a throw on either path sends null.
                    trySend(addresses)
                }
            } else {
                // When no geocoder is present, null is sent rather than an empty list.
                trySend(null)
            }

            awaitClose { channel.close() }
        }

    /**
     * Any exception from the network call reaches the caller.
     */
    suspend fun getGeoCodeLatLng(latLng: LatLng, lang: String): GeocodeData =
        osmApiService.geoCodeLatLng(latLng.latitude, latLng.longitude, lang = lang)

}
