/*
 * Fetches a custom landing page's components through a repository and publishes the result as
 * actions in LiveData. A view observes customLandingActions, calls getCustomLandingData with an
 * id, then calls actionConsumed after handling an action so the stream holds a neutral value.
 * Errors are published twice: as an ApiError action and as the plain description on apiError.
 */
package com.ixtatro.shoppercore.checkout

import androidx.lifecycle.MutableLiveData
import com.ixtatro.shoppercore.run
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.checkout.CustomLandingActions.ActionConsumed
import com.ixtatro.shoppercore.checkout.CustomLandingActions.ApiError
import com.ixtatro.shoppercore.checkout.CustomLandingActions.GetCustomLandingData
import com.ixtatro.shoppercore.smiles.ApiResponse
import com.ixtatro.shoppercore.ui.common.BaseViewModel
import com.ixtatro.shoppercore.webcalls.RestClientManager

class CustomLandingViewModel : BaseViewModel() {

    private var _customLandingActions = MutableLiveData<CustomLandingActions>()
    /**
     * This exposes the same mutable object as the private field, so outside code can also post to
     * it.
     */
    val customLandingActions: MutableLiveData<CustomLandingActions> = _customLandingActions
    val apiError: MutableLiveData<String> = MutableLiveData()

    /**
     * The repository is created on first use, with endpoints taken from the application context.
     */
    private val checkoutRepository: CustomLandingRepository by lazy {
        CustomLandingRepository(RestClientManager.getInstance(ShopperCoreData.getContext()).apiEndpoints)
    }


    fun actionConsumed() {
        _customLandingActions.postValue(ActionConsumed)
    }

    fun getCustomLandingData(customLandingId: Int) {
        run {
            // the callback lets the repository repeat this request
            when (val response = checkoutRepository.getCustomLandingData(customLandingId){ getCustomLandingData(customLandingId) }) {
                is ApiResponse.Success -> {

                    // A null component list becomes an empty list, so observers never receive null
                    // here.
                    _customLandingActions.postValue(GetCustomLandingData(response.response.data.component ?: arrayListOf()))

                }
                is ApiResponse.Error -> {
                    _customLandingActions.postValue(ApiError(response.error.description))
                    apiError.postValue(response.error.description)
                }
                // Nothing is posted, so the last action stays current.
                ApiResponse.DoNothing -> {
                }
            }
        }
    }
}
