package ae.quavivik.smiles.kt.domain.usecases.locationsettings

import ae.quavivik.smiles.kt.data.repository.LocationRepository
import android.location.Address
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class LocationSettingsUseCase @Inject constructor(
    private val locationRepository: LocationRepository
) {
    /**
     * Passes coordinates and appLanguage straight to the repository; a null result is given as an
     * empty list.
     */
    fun getGeocoderAddress(
        latitude: Double, longitude: Double, appLanguage: String
    ): Flow<List<Address>> = locationRepository.getGeocoderAddress(latitude, longitude, appLanguage)
        .map { it.orEmpty() }
}
