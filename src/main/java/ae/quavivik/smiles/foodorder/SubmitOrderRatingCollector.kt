/*
 * Collects the result of submitting an order rating. On success with data, it closes whichever of
 * the item-level and order-level rating sheets are currently added. It then builds a rating
 * summary sheet from the response through the module initializer and shows it through the view
 * model. Loading results are ignored, and any other result marks the order-confirm UI state as not
 * loading and in error.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingResponse
import ae.quavivik.smiles.network.model.ResultData
import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SubmitOrderRatingCollector(
    private val foodOrderViewModel: FoodOrderViewModel,
    private val context: Context
) : FlowCollector<ResultData<SubmitRatingResponse>> {

    override suspend fun emit(resultData: ResultData<SubmitRatingResponse>) {
        when (resultData) {
            is ResultData.Success -> {
                resultData.data?.let { submitRatingResponse ->
                    if (foodOrderViewModel.foodItemRatingBottomSheet?.isAdded == true) {
                        foodOrderViewModel.foodItemRatingBottomSheet?.dismiss()
                    }
                    if (foodOrderViewModel.ratingBottomSheet?.isAdded == true) {
                        foodOrderViewModel.ratingBottomSheet?.dismiss()
                    }
                    // The summary sheet is stored on the view model field first, and that same
                    // field is then passed to showBottomSheet.
                    foodOrderViewModel.foodRatingSummaryBottomSheet = FoodOrderModuleInitializer.instance.initializerInterface?.getFoodRatingSummaryBottomSheet(submitRatingResponse) as BottomSheetDialogFragment
                    foodOrderViewModel.showBottomSheet(
                        context,
                        foodOrderViewModel.foodRatingSummaryBottomSheet
                    )
                }
            }

            is ResultData.Loading -> Unit

            else -> {
                // Failures update the order-confirm state, not the screen state that the reorder
                // collector uses.
                foodOrderViewModel._orderConfirmUIState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        hasError = true
                    )
                }
            }
        }
    }

}
