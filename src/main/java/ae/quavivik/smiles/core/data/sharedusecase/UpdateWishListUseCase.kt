/*
 * Updates a wish-list entry through the repository in two forms: a suspend call that returns one
 * ResultData, and a Flow that first emits Loading. Both map the error code "0000252" to Logout and
 * turn exceptions into ResultData.Exception. The direct call judges success by the response's
 * wishlist status flag, while the Flow treats any response without a message as success.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListRequest
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class UpdateWishListUseCase @Inject constructor(
    private val dataRepository: DataRepository
) {
    suspend fun updateWishList(updateWishListRequest: UpdateWishListRequest): ResultData<UpdateWishListResponse> {
        return try {
            val response = dataRepository.updateWishList(updateWishListRequest)
            if (response.errorCode != null && response.errorCode.equals("0000252")) {
                ResultData.Logout()
            } else if (response.isUpdateWishlistStatus) {
                // This changes the response object itself, so the returned Success carries the
                // offer and restaurant ids that were sent in the request.
                response.apply {
                    offerId = updateWishListRequest.offerId
                    restaurantId = updateWishListRequest.restaurantId
                }
                ResultData.Success(response)
            } else {
                // A null message and an empty message both give Failed with an empty message.
                if (response.responseMessage.isNullOrEmpty()) {
                    ResultData.Failed(message = "")
                } else {
                    ResultData.Failed(message = response.responseMessage)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            ResultData.Exception(e)
        }
    }

    suspend fun updateWishListFlow(updateWishListRequest: UpdateWishListRequest): Flow<ResultData<UpdateWishListResponse>> =
        flow {
            try {
                // Loading is emitted before the network call, so collectors receive it even when
                // the call then throws and Exception follows.
                emit(ResultData.Loading())
                val response = dataRepository.updateWishList(updateWishListRequest)
                // Only one of Logout, Success or Failed is emitted.
                if (response.errorCode != null && response.errorCode.equals("0000252")) {
                    emit(ResultData.Logout())
                } else if (response.responseCode != null && response.responseCode.equals("0000252")) {
                    emit(ResultData.Logout())
                } else {
                    val responseData = if (response.responseMessage == null) {
                        ResultData.Success(response)
                    } else {
                        ResultData.Failed(message = response.responseMessage)
                    }
                    emit(responseData)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResultData.Exception(e))
            }
        }.flowOn(Dispatchers.IO)

}
