package ae.quavivik.smiles.kt.domain.usecases.locationsettings

import ae.quavivik.smiles.kt.data.repository.LocationRepository
import android.location.Address
import kotlinx.coroutines.flow.Flow

class LocationSettingsUseCase constructor(
    private val locationRepository: LocationRepository
) {
    /**
     * Passes coordinates and appLanguage straight to the repository with no checks or result
     * mapping.
     */
    fun getGeocoderAddress(
        latitude: Double, longitude: Double, appLanguage: String
    ): Flow<List<Address>> = locationRepository.getGeocoderAddress(latitude, longitude, appLanguage)
}
