/*
 * Turns a repository call for an order's tracking status into a single ResultData outcome for the
 * caller. The one suspend method fetches the response, checks its error code first and its
 * response message second, and turns any thrown exception into a result instead of letting it
 * propagate.
 */
package ae.quavivik.smiles.kt.domain.usecases.ordertrackingstatus

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusRequest
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class OrderTrackingStatusUseCase @Inject constructor(
    private val dataRepository: DataRepository
) {
    suspend fun getOrderTrackingStatus(orderTrackingStatusRequest: OrderTrackingStatusRequest): ResultData<OrderTrackingStatusResponse> {
        try {
            val response = dataRepository.getOrderTrackingStatus(orderTrackingStatusRequest)
            response.let {
                // The error code is checked before the message, so a response carrying the matched
                // code yields Logout even if it also has a message; a null code skips this check
                // entirely.
                it.errorCode?.let { errorCode ->
                    if (errorCode == "0000252") {
                        return ResultData.Logout()
                    }
                }
                // Success requires a null message; any non-null message, including an empty one,
                // becomes Failed carrying that text.
                return if (it.responseMessage == null) {
                    ResultData.Success(it)
                } else {
                    ResultData.Failed(
                        message = it.responseMessage
                    )
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ResultData.Exception(e)
        }
    }
}
