/*
 * Fetches sections once per collection as a flow that emits Loading, then one of Logout, Success,
 * Failed or Exception, with flowOn moving the repository call to the IO dispatcher. Both errorCode
 * and responseCode are compared to the same code ignoring case, errorCode first. Either match ends
 * the flow right after Logout, and only when neither matches does responseMessage choose between
 * Success and Failed.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.sections.SectionsRequest
import ae.quavivik.smiles.core.models.sections.SectionsResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetSectionsUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun getSections(sectionsRequest: SectionsRequest): Flow<ResultData<SectionsResponse>> =
        flow {
            var data: ResultData<SectionsResponse>? = null
            try {
                emit(ResultData.Loading())
                val sectionsResponse = dataRepository.getSections(sectionsRequest)
                if (sectionsResponse.errorCode != null) {
                    if (sectionsResponse.errorCode.equals("0000252", ignoreCase = true)) {
                        emit(ResultData.Logout())
                        // Returning here keeps the flow from also emitting Success or Failed after
                        // Logout.
                        return@flow
                    }
                }
                if (sectionsResponse.responseCode != null) {
                    if (sectionsResponse.responseCode.equals("0000252", ignoreCase = true)) {
                        emit(ResultData.Logout())
                        return@flow
                    }
                }

                if (sectionsResponse.responseMessage == null) {
                    data = ResultData.Success(sectionsResponse)
                } else {
                    data = ResultData.Failed(message = sectionsResponse.responseMessage)
                }

                emit(data)
            } catch (throwable: Exception) {
                // The exception is printed and then delivered as a value, so collectors see the
                // failure as an Exception result rather than as a thrown error.
                throwable.printStackTrace()
                emit(ResultData.Exception(throwable))
            }
        }.flowOn(Dispatchers.IO)
}
