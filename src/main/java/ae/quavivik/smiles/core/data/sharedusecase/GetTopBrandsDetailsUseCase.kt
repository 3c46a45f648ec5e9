/*
 * Turns the repository's top brand details call into a cold Flow of ResultData. It emits Loading
 * first, then results from checking the response's code fields and responseMessage, or Exception
 * if anything throws. Work starts only when the flow is collected, and flowOn places the
 * repository call on the IO dispatcher.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.topbranddetails.TopBrandDetailsRequest
import ae.quavivik.smiles.core.models.topbranddetails.TopBrandsDetailsResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetTopBrandsDetailsUseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend fun getTopBrandsDetails(topBrandDetailsRequest: TopBrandDetailsRequest): Flow<ResultData<TopBrandsDetailsResponse>> {
        return flow {
            try {
                emit(ResultData.Loading())
                var response = dataRepository.getTopBrandsDetailsList(topBrandDetailsRequest)
                // "0000252" in either code field signals a logout
                if (response.errorCode == "0000252") {
                    emit(ResultData.Logout())
                }
                if (response.responseCode == "0000252") {
                    emit(ResultData.Logout())
                }
                // responseMessage decides the result: null wraps the whole response in Success,
                // and any non-null value becomes Failed with that message.
                val data = if (response.responseMessage == null) ResultData.Success(
                    response
                ) else ResultData.Failed(
                    message = response.responseMessage
                )
                emit(data)
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures reach collectors as an emitted Exception value, alongside the other
                // states, rather than as a thrown error.
                emit(ResultData.Exception(e))
            }
        }.flowOn(Dispatchers.IO)
    }
}
