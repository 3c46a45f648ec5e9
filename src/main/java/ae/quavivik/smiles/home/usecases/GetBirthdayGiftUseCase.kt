/*
 * Wraps the repository's birthday gift call in a cold Flow of ResultData that runs upstream on the
 * IO dispatcher. It emits Loading first, then one outcome mapped from the response, and turns
 * anything thrown into an Exception result so the stream does not end with an error.
 */
package ae.quavivik.smiles.home.usecases

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.home.fetchbirthdaygift.BirthdayGiftRequest
import ae.quavivik.smiles.core.models.home.fetchbirthdaygift.BirthdayGiftResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetBirthdayGiftUseCase @Inject constructor(private val dataRepository: DataRepository) {
    /**
     * Nothing runs until the returned flow is collected, and each collection calls the repository
     * again. On a normal run the collector gets Loading followed by exactly one outcome.
     */
    suspend fun getBirthDayGift(birthdayGiftRequest: BirthdayGiftRequest): Flow<ResultData<BirthdayGiftResponse>> {
        return flow {
            try {
                emit(ResultData.Loading())
                val response = dataRepository.getBirthdayGift(
                    birthdayGiftRequest
                )
                // Only one of Logout, Success or Failed is emitted.
                if (response?.errorCode == "0000252") {
                    emit(ResultData.Logout())
                } else if (response?.responseCode == "0000252") {
                    emit(ResultData.Logout())
                } else {
                    emit(
                        if (response?.responseMessage == null) {
                            ResultData.Success(response)
                        } else {
                            ResultData.Failed(
                                message = response.responseMessage
                            )
                        }
                    )
                }

            } catch (ex: Exception) {
                // When the repository throws after Loading, collectors still receive a second
                // value, an Exception result that holds the thrown exception.
                ex.printStackTrace()
                emit(ResultData.Exception(ex))
            }
        }.flowOn(Dispatchers.IO)
    }
}
