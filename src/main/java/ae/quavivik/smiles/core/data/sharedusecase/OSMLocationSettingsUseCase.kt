/*
 * Reverse-geocodes a LatLng in the given language through LocationRepository. It delivers exactly
 * one ResultData in a flow running on IO, with no Loading emitted first.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.LocationRepository
import ae.quavivik.smiles.core.models.home.geocode.GeocodeData
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.norvevik.g.maps.model.LatLng

class OSMLocationSettingsUseCase @Inject constructor(private val locationRepository: LocationRepository) {

    suspend fun geoCodeLatLngUsingOSM(
        latlng: LatLng, lang: String
    ): Flow<ResultData<GeocodeData>> =
        flow {
            try {
                val response = locationRepository.getGeoCodeLatLng(latlng, lang)
                // A non-null error object means failure regardless of other fields. Its message,
                // which may be null, goes into Failed.
                if (response.error == null) {
                    this.emit(ResultData.Success(response))
                } else {
                    this.emit(ResultData.Failed(message = response.error?.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Thrown exceptions become Failed carrying the exception's message rather than
                // ResultData.Exception. Collectors therefore cannot tell them from errors the
                // server reports.
                this.emit(ResultData.Failed(message = e.message))
            }
        }.flowOn(Dispatchers.IO)


}
