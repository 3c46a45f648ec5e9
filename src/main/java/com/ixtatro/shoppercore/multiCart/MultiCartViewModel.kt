/*
 * Fetches cart availability and the multi-cart list for a given location, and turns each outcome
 * into a MultiCartActions value posted to one LiveData for observers. Both requests go through a
 * repository built on first use. actionConsumed replaces the held action with ActionConsumed once
 * an action has been handled.
 */
package com.ixtatro.shoppercore.multiCart

import androidx.lifecycle.MutableLiveData
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.ktx.logV
import com.ixtatro.shoppercore.smiles.ApiResponse
import com.ixtatro.shoppercore.smiles.run
import com.ixtatro.shoppercore.ui.common.BaseViewModel
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.webcalls.RestClientManager

class MultiCartViewModel : BaseViewModel() {

    companion object {
    }

    private var _multiCartActions = MutableLiveData<MultiCartActions>()
    /**
     * This is the same object as the private field, so a post made through either name reaches the
     * same observers.
     */
    val multiCartActions = _multiCartActions

    /**
     * The repository is built on the first request rather than at construction, using the
     * ShopperCoreData context to reach the shared RestClientManager's endpoints.
     */
    private val multiCartRepo by lazy {
        MultiCartRepo(
            (RestClientManager.getInstance(ShopperCoreData.getContext()) as RestClientManager).apiEndpoints
        )
    }

    fun actionConsumed() {
        // LiveData hands its latest value to an observer that attaches later, so posting this
        // marker keeps an action that was already handled from being delivered again.
        _multiCartActions.postValue(MultiCartActions.ActionConsumed)
    }

    fun getCartAvailable(latitude:Float , longitude:Float) {
        run {
            // Any exception from the request or the casts is only logged by its message, and
            // nothing is posted, so observers see no change.
            try {
                // the lambda is the retry action for this same request
                val result = multiCartRepo.getIsCartAvailable(latitude, longitude) {
                    getCartAvailable(latitude, longitude)
                } as ApiResponse<IsCartAvailableResponse>
                when (result) {
                    is ApiResponse.Success -> {
                       multiCartActions.postValue(MultiCartActions.CartAvailableData(result.response as IsCartAvailableResponse))
                    }
                    is ApiResponse.Error -> _multiCartActions.postValue(MultiCartActions.Error(result.error))
                    ApiResponse.DoNothing -> {
                        // No Action need to be taken here
                    }
                }
            } catch (e: Exception) {
                e.message?.let { logV(it) }
            }
        }
    }

    fun getMultiCartList(latitude:Float,longitude:Float) {
        // Loading is hidden right after the repository returns, before the result is examined, so
        // it is hidden for Success, Error and DoNothing alike.
        emitUiState(UIState.ShowLoading)
        run {
            // the lambda is the retry action for this same request
            val result = multiCartRepo.getMultiCart(latitude, longitude) {
                // A retry re-enters this method, so the loading state is shown again.
                getMultiCartList(latitude, longitude)
            } as ApiResponse<MultiCartResponse>
            emitUiState(UIState.HideLoading)
            when (result) {
                is ApiResponse.Success -> {
                    // A successful response with an empty data list posts nothing, so observers
                    // keep the previous action as the current value.
                    if(result.response.data.isNotEmpty())
                        multiCartActions.postValue(MultiCartActions.MultiCartData(result.response))
                }
                is ApiResponse.Error -> _multiCartActions.postValue(MultiCartActions.Error(result.error))
                ApiResponse.DoNothing -> {
                    // No Action need to be taken here
                }
            }
        }
    }
}
