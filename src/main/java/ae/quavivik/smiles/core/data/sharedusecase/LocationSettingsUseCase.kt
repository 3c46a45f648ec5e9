package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.LocationRepository
import android.content.Context
import android.location.Address
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.norvevik.g.location.LocationSettingsResponse
import org.norvevik.g.maps.model.LatLng
import org.norvevik.g.tasks.Task

class LocationSettingsUseCase(private val locationRepository: LocationRepository) {

    @Throws
    suspend fun checkLocationServiceIsEnabled(context: Context): Task<LocationSettingsResponse> =
        locationRepository.checkLocationServiceIsEnabled(context)

    /**
     * Only this flow is moved to the IO dispatcher. getLocation and getLocationV2 run in the
     * collector's context.
     */
    fun getGeocoderAddress(
        latitude: Double, longitude: Double, appLanguage: String
    ): Flow<List<Address>> =
        locationRepository.getGeocoderAddress(latitude, longitude, appLanguage)
            .flowOn(Dispatchers.IO)

    fun getLocation(): Flow<LatLng> =
        locationRepository.getLocation()

    fun getLocationV2(): Flow<LatLng> =
        locationRepository.getLocationV2()

    /** Property form of [getLocation] for Kotlin callers. */
    val location: Flow<LatLng>
        @JvmName("locationFlow") get() = getLocation()

}
