/*
 * Sends a location update through the repository and wraps the outcome in a ResultData, with no
 * logout check.
 */
package ae.quavivik.smiles.kt.domain.usecases.locationaccess

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationRequest
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationResponse
import ae.quavivik.smiles.network.model.ResultData

class LocationAccessUseCase @Inject constructor(
    private val dataRepository: DataRepository
) {
    suspend fun updateLocation(
        updateLocationRequest: UpdateLocationRequest
    ): ResultData<UpdateLocationResponse?> = try {
        val response = dataRepository.updateLocation(updateLocationRequest)
        // A null responseMessage is the only signal of success. Any non-null message becomes
        // Failed carrying that text.
        if (response.responseMessage == null)
            ResultData.Success(response)
        else
            ResultData.Failed(
                message = response.responseMessage
            )
    } catch (e: Exception) {
        // Any Exception from the call is printed and returned inside ResultData.Exception.
        e.printStackTrace()
        ResultData.Exception(e)
    }
}
