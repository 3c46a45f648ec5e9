/*
 * Turns each rating-submission result into an update of the view model's _submitOrderRatingState
 * flow and logs it under the "ratingBarsubmitted" tag. Loading sets isLoading, Success with data
 * stores the response and marks success, and Exception and Failed both set hasError and clear
 * isLoading.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingResponse
import ae.quavivik.smiles.network.model.ResultData

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SubmitOrderRatingCollector(
    private val viewModel: OrderTrackingViewModel
) : FlowCollector<ResultData<SubmitRatingResponse>> {

    override suspend fun emit(value: ResultData<SubmitRatingResponse>) {
        when (value) {
            is ResultData.Loading -> {
                Log.v("ratingBarsubmitted", "Loading")
                // update applies the copy atomically to the current value, so fields not named
                // here keep their previous state.
                viewModel._submitOrderRatingState.update {
                    it.copy(isLoading = true)
                }
            }
            is ResultData.Success -> {
                Log.v("ratingBarsubmitted", "success")
                // Null data on Success makes no state update.
                value.data?.let { submitRatingResponse ->
                    viewModel._submitOrderRatingState.update {
                        // isLoading is cleared in the same copy that sets isSuccess, so observers
                        // never see both flags true at once.
                        it.copy(
                            isLoading = false,
                            isSuccess = true, submitRatingResponse = submitRatingResponse
                        )
                    }
                }
            }
            is ResultData.Exception -> {
                Log.v("ratingBarsubmitted", "exception")
                viewModel._submitOrderRatingState.update {
                    it.copy(hasError = true, isLoading = false)
                }
            }
            is ResultData.Failed -> {
                Log.v("ratingBarsubmitted", "failed")
                viewModel._submitOrderRatingState.update {
                    it.copy(hasError = true, isLoading = false)
                }
            }
            else -> Unit
        }
    }

}
