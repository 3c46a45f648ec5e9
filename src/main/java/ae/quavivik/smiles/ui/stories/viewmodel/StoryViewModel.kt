/*
 * Builds a wish-list add or remove request for a restaurant or an offer and exposes the use case's
 * result as LiveData. The request is filled right away, then a cold flow checks the stored session
 * fields, calls the use case on the IO dispatcher and emits one result. Any thrown error becomes a
 * ResultData.Exception.
 */
package ae.quavivik.smiles.ui.stories.viewmodel

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListRequest
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListResponse
import ae.quavivik.smiles.network.model.ResultData
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

@HiltViewModel
class StoryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val dataRepository: DataRepository,
    private val updateWishListUseCase: UpdateWishListUseCase
) :
    ViewModel() {
    fun updateWishList(
        isFavorite: Boolean,
        isRestaurant: Boolean,
        id: String
    ): LiveData<ResultData<UpdateWishListResponse>> {
        val requestParameter = UpdateWishListRequest()
        // The id goes into exactly one field: for example, isRestaurant false with id "42" sets
        // only offerId to "42".
        if (isRestaurant) {
            requestParameter.restaurantId = id
        } else {
            requestParameter.offerId = id
        }
        // 2 removes the item from the wish list, 1 adds it
        requestParameter.operation = if (isFavorite) 2 else 1
        // The flow runs only once the returned LiveData gains an active observer.
        return flow {
            val user = SharedPreferencesManager.getInstance()
            // If the MSISDN, auth token or device id is empty, nothing is emitted and the LiveData
            // gets no value.
            if (user.getMsisdn().length > 0 && user.getAuthToken().length > 0 && user
                    .getDeviceId().length > 0
            ) {
                val wishListData: ResultData<UpdateWishListResponse> =
                    updateWishListUseCase.updateWishList(requestParameter)
                emit(wishListData)
            }
        }.catch { exception ->
            emit(
                ResultData.Exception(Exception(exception))
            )
        }.asLiveData(Dispatchers.IO)
    }
}
