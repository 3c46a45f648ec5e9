/*
 * Fetches substitution details for an order and publishes them to observers.
 * getSubstitutionsDetails builds a new request from the order id and the caller's product list. It
 * passes that request to a repository inside run. Then, inside Coroutines.onMain, it hides the
 * loading state and, on an ApiResponse.Success, posts a SubstitutionsDetails action to
 * substitutionsActions.
 */
package com.ixtatro.shoppercore.substitutions

import androidx.lifecycle.MutableLiveData
import com.ixtatro.shoppercore.Coroutines
import com.ixtatro.shoppercore.run
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.checkout.SubstitutionsRequest
import com.ixtatro.shoppercore.smiles.ApiResponse
import com.ixtatro.shoppercore.ui.common.BaseViewModel
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.webcalls.RestClientManager

class SubstitutionsViewModel() : BaseViewModel() {

    companion object {
        @JvmStatic
        val substitutionsViewModelFactory: SubstitutionsViewModelFactory
            get() = SubstitutionsViewModelFactory()
    }

    /**
     * Built on first use, so the RestClientManager endpoints are looked up only when
     * getSubstitutionsDetails first runs.
     */
    private val substitutionsRepository: SubstitutionsRepository by lazy {
        val apiEndpoints =
            RestClientManager.getInstance(ShopperCoreData.getContext()).apiEndpoints
        SubstitutionsRepository(apiEndpoints)
    }

    private var _substitutionsActions = MutableLiveData<SubstitutionsActions>()
    val substitutionsActions: MutableLiveData<SubstitutionsActions> = _substitutionsActions

    fun getSubstitutionsDetails(orderId: String, products: SubstitutionsRequest) {
        // Only the products list is taken from the argument; its other fields are not copied into
        // the request.
        val request = SubstitutionsRequest()
        // toInt throws NumberFormatException for a non-numeric id such as "A12", before any
        // request is sent.
        request.order_id = orderId.toInt()
        request.products = products.products
        run {
            val response = substitutionsRepository.substitutionDetails(request) {}
            Coroutines.onMain {
                // Loading is hidden whatever type of response comes back.
                emitUiState(UIState.HideLoading)
                when (response) {
                    is ApiResponse.Success -> {
                        _substitutionsActions.postValue(
                            SubstitutionsActions.SubstitutionsDetails(response.response)
                        )
                    }

                    ApiResponse.DoNothing -> {
                    }

                    is ApiResponse.Error -> {
                    }
                }
            }
        }
    }
}
