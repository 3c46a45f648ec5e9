/*
 * Fetches lifestyle offers for the stored phone number as a cold flow of ResultData that runs on
 * the IO dispatcher. Each collection emits Loading and then calls the repository. Logout is
 * emitted when the error code or the response code equals a fixed value. The flow then ends with
 * Success carrying the raw response, or with Exception if any step throws.
 */
package ae.quavivik.smiles.subscriptions.usecases

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffersRequest
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffersResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetLifeStyleOffersUseCase @Inject constructor(
    private val dataRepository: DataRepository
) {

    suspend operator fun invoke(
    ): Flow<ResultData<LifestyleOffersResponse>> {
        // The msisdn is read once, when invoke runs, so a returned flow that is collected again
        // later reuses that same number.
        val getLifestyleOffersRequest = LifestyleOffersRequest()
        getLifestyleOffersRequest.msisdn =
            SharedPreferencesManager.getInstance().msisdn


        val response = flow {
            try {
                emit(ResultData.Loading())
                val response =
                    dataRepository.getLifeStyleOffers(getLifestyleOffersRequest)

                // The two checks are independent and nothing returns after either one, so a
                // response that matches both codes yields Logout, Logout, Success.
                if (response?.errorCode != null && response?.errorCode.equals(
                        "0000252"
                    )
                ) {

                    emit(ResultData.Logout())
                }
                if (response?.responseCode != null && response?.responseCode.equals(
                        "0000252"
                    )
                ) {

                    emit(ResultData.Logout())
                }
                emit(ResultData.Success(response))
            } catch (e: Exception) {
                // A thrown exception becomes an Exception result, so collectors receive it as a
                // value rather than as a failed flow.
                e.printStackTrace()
                emit(ResultData.Exception(e))
            }
        }.flowOn(Dispatchers.IO)

        return response
    }
}
