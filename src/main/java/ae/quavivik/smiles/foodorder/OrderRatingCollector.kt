/*
 * Handles emissions of an order-rating request by keeping the view model's order-rating UI state
 * in step and then choosing what to show. When ratingStatus is false, it builds an order-track
 * rating bottom sheet through the module initializer and shows it. A submit on that sheet opens a
 * second, per-item rating sheet, whose submit goes to the view model's submitOrderRating. When
 * ratingStatus is true, it navigates to the order summary instead. Both sheets are held on the
 * view model, so the item sheet's dismiss callback can reach and close the first sheet.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.interfaces.OrderRatingListener
import ae.quavivik.smiles.core.models.interfaces.OrderRatingSubmitListener
import ae.quavivik.smiles.core.models.mamba.mambarating.OrderRating
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.Rating
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.ItemRating
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingResponse
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetails
import ae.quavivik.smiles.network.model.ResultData
import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * context is captured by the sheet listeners and used when they fire later, not only while emit
 * runs.
 */
internal class OrderRatingCollector(
    private val viewModel: FoodOrderViewModel,
    private val context: Context,
    private val orderId: String,
) : FlowCollector<ResultData<OrderRatingResponse>> {

    override suspend fun emit(data: ResultData<OrderRatingResponse>) {
        when (data) {
            is ResultData.Loading -> {
                viewModel._orderRatingUIState.update {
                    it.copy(isLoading = true)
                }
            }

            is ResultData.Success -> {
                // A null body only sets the error flag here; the let below then does nothing.
                if (data.data == null) {
                    viewModel._orderRatingUIState.update {
                        it.copy(isLoading = false, hasError = true)
                    }
                }
                data.data?.let { response ->
                    if (response.responseMessage == null) {
                        viewModel._orderRatingUIState.update {
                            it.copy(
                                isLoading = false,
                            )
                        }

                        // ratingStatus false runs the sheet flow, and true skips both sheets and
                        // opens the order summary for orderId.
                        if (!response.ratingStatus) {
                            // The sheet is stored on the view model before it is shown, because
                            // onDialogDismissed of the item sheet later reads it from there.
                            viewModel.ratingBottomSheet =
                                FoodOrderModuleInitializer.instance.initializerInterface?.getOrderTrackRatingBottomSheetFragment(
                                    response,
                                    object : OrderRatingSubmitListener {
                                        override fun onOrderRatingSubmitted(submitRatingResponse: SubmitRatingResponse?) {
                                            // A null submit response opens no item sheet.
                                            submitRatingResponse?.let {
                                                // The item sheet receives both the submit result and
                                                // the original rating response from this emission.
                                                viewModel.foodItemRatingBottomSheet =
                                                    FoodOrderModuleInitializer.instance.initializerInterface?.getFoodItemRatingBottomSheetFragment(
                                                        it,
                                                        response,
                                                        object : OrderRatingListener {
                                                            // The give-rating callback and the support callback
                                                            // below do nothing in this flow.
                                                            override fun onGiveRatingClicked(
                                                                orderRating: OrderRating,
                                                                orderDetails: OrderDetails
                                                            ) = Unit

                                                            override fun onOrderRatingSubmitted(
                                                                orderRatingResponse: OrderRatingResponse,
                                                                rating: Rating?,
                                                                itemRatings: ArrayList<ItemRating>?,
                                                            ) {
                                                                // The chosen rating and item ratings are passed
                                                                // through unchanged, and either may be null.
                                                                viewModel.submitOrderRating(
                                                                    context,
                                                                    orderRatingResponse,
                                                                    rating,
                                                                    itemRatings,
                                                                )
                                                            }

                                                            override fun onGetSupportFromOrderRating() = Unit

                                                            // Closing the item sheet also dismisses the first
                                                            // rating sheet, and dismiss is called only while
                                                            // that fragment is added.
                                                            override fun onDialogDismissed() {
                                                                val fragment = viewModel.ratingBottomSheet
                                                                fragment?.let {
                                                                    if (it.isAdded) {
                                                                        it.dismiss()
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    ) as BottomSheetDialogFragment
                                                viewModel.showBottomSheet(
                                                    context,
                                                    viewModel.foodItemRatingBottomSheet
                                                )
                                            }
                                        }
                                    },
                                ) as BottomSheetDialogFragment

                            // The let shows the sheet only when the stored value is not null.
                            viewModel.ratingBottomSheet?.let { ratingBottomSheet ->
                                viewModel.showBottomSheet(context, ratingBottomSheet)
                            }
                        } else {
                            viewModel.navigateToOrderSummaryActivity(context, orderId)
                        }
                    } else {
                        viewModel._orderRatingUIState.update {
                            it.copy(isLoading = false, hasError = true)
                        }
                    }
                }
            }

            else -> {
                // Every result other than Loading and Success ends loading with the error flag
                // set.
                viewModel._orderRatingUIState.update {
                    it.copy(isLoading = false, hasError = true)
                }
            }
        }
    }
}
