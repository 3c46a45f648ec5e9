/*
 * Passes location requests through to LocationRepository with small adjustments. Geocoder results
 * turn null into an empty list and run on IO. Location streams drop null fixes. The location and
 * locationV2 properties call the matching getter, so each access builds a new flow.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.LocationRepository
import android.content.Context
import android.location.Address
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.norvevik.g.location.LocationSettingsResponse
import org.norvevik.g.maps.model.LatLng
import org.norvevik.g.tasks.Task

class LocationSettingsUseCase @Inject constructor(private val locationRepository: LocationRepository) {

    @Throws
    suspend fun checkLocationServiceIsEnabled(context: Context): Task<LocationSettingsResponse> =
        locationRepository.checkLocationServiceIsEnabled(context)

    /**
     * A null list from the repository becomes an empty list, so collectors never receive null.
     * flowOn moves the repository work upstream onto IO.
     */
    fun getGeocoderAddress(
        latitude: Double, longitude: Double, appLanguage: String
    ): Flow<List<Address>> =
        locationRepository.getGeocoderAddress(latitude, longitude, appLanguage)
            .map { it.orEmpty() }
            .flowOn(Dispatchers.IO)

    /** Fixes the provider could not resolve (null) are skipped. */
    fun getLocation(): Flow<LatLng> =
        locationRepository.getLocation().filterNotNull()

    /**
     * Applies the same null filtering as getLocation, over the repository's V2 stream.
     */
    fun getLocationV2(): Flow<LatLng> =
        locationRepository.getLocationV2().filterNotNull()

    /** Property form of [getLocation] for Kotlin callers. */
    val location: Flow<LatLng>
        /**
         * On the JVM this getter would be named getLocation() and clash with the function of that
         * name, so it gets a distinct name.
         */
        @JvmName("locationFlow") get() = getLocation()

    /** Property form of [getLocationV2] for Kotlin callers. */
    val locationV2: Flow<LatLng>
        /**
         * Renamed for the same reason: its default JVM name would clash with getLocationV2().
         */
        @JvmName("locationV2Flow") get() = getLocationV2()

}
