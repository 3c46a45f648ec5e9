/*
 * Wraps one repository call for the food-order subscription banner in a cold flow that runs on the
 * IO dispatcher. The flow emits Loading first. It then emits Logout, Success or Failed, depending
 * on the response's codes and message, or Exception if anything in the try block throws.
 */
package ae.quavivik.smiles.foodorder.usecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.smilessubscription.subscriptionbanner.SubscriptionBannerRequest
import ae.quavivik.smiles.core.models.smilessubscription.subscriptionbanner.SubscriptionBannerResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetSmilesSubscriptionUseCase @Inject constructor(
    private val dataRepository: DataRepository
) {


    /**
     * Nothing runs until the flow is collected. flowOn moves the repository call and all emissions
     * onto the IO dispatcher.
     */
    suspend fun getFoodOrderSubscriptionBanner(subscriptionRequest: SubscriptionBannerRequest): Flow<ResultData<SubscriptionBannerResponse>> = flow {
        try {
            emit(ResultData.Loading())
            val response =
                dataRepository.getFoodOrderSubscriptionBanner(subscriptionBannerRequest = subscriptionRequest)

            // Either errorCode or responseCode matching this code emits Logout instead of the
            // result below.
            if (response.errorCode != null && response.errorCode.equals("0000252"))
                emit(ResultData.Logout())
            else if (response.responseCode != null && response.responseCode.equals("0000252")) {
                emit(ResultData.Logout())
            } else {
                // A null responseMessage means success. Any non-null message becomes Failed
                // carrying that message, even when neither code is set.
                emit(
                    if (response.responseMessage == null)
                        ResultData.Success(response)
                    else
                        ResultData.Failed(null, response.responseMessage)
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Errors are caught inside the flow and emitted as a value after Loading, so
            // collectors never see them thrown.
            emit(ResultData.Exception(e))
        }
    }.flowOn(Dispatchers.IO)

}
