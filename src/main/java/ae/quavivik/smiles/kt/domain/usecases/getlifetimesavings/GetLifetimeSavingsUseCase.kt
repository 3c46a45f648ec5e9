/*
 * Loads lifetime savings through the data repository and wraps the outcome in a ResultData. Only
 * the presence of responseMessage decides between Success and Failed, and a thrown exception,
 * including a failed cast, becomes ResultData.Exception after its stack trace is printed.
 */
package ae.quavivik.smiles.kt.domain.usecases.getlifetimesavings

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.settings.getlifetimesavings.GetLifetimeSavingsRequest
import ae.quavivik.smiles.core.models.settings.getlifetimesavings.GetLifetimeSavingsResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class GetLifetimeSavingsUseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend fun getLifeTimeSavings(request: GetLifetimeSavingsRequest): ResultData<GetLifetimeSavingsResponse> {
        return try {
            val result = (dataRepository.getLifetimeSavingsRequest(request)) as GetLifetimeSavingsResponse
            // A null message is the sole success signal, so any message, whatever error code comes
            // with it, is returned as Failed.
            if(result.responseMessage == null) {
                ResultData.Success(data = result)
            } else {
                ResultData.Failed(message = result.responseMessage)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            ResultData.Exception(exception = exception)
        }
    }
}
