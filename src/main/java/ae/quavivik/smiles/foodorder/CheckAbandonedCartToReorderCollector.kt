/*
 * Decides, once an abandoned-cart lookup succeeds, whether a reorder can go ahead at once or must
 * first wait for the user. When the lookup returns at least one abandoned cart, it shows a bottom
 * sheet for the first cart, built by the module's initializer. That sheet's remove callback asks
 * the view model to clear the cart for this same order and context. With no abandoned cart, the
 * order is reordered straight away. Loading, failure and exception results do nothing here.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.interfaces.RemoveAbandonedCartInterface
import ae.quavivik.smiles.core.models.mamba.abandonedCart.GetAbandonedCartResponse
import ae.quavivik.smiles.core.models.mamba.orderhistory.Order
import ae.quavivik.smiles.network.model.ResultData

import android.content.Context

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.flow.FlowCollector

internal class CheckAbandonedCartToReorderCollector(
    private val viewModel: FoodOrderViewModel,
    private val context: Context,
    private val order: Order
) : FlowCollector<ResultData<GetAbandonedCartResponse>> {

    override suspend fun emit(data: ResultData<GetAbandonedCartResponse>) {
        when (data) {
            is ResultData.Success -> {
                // isNullOrEmpty counts a null response body, a null list and an empty list all as
                // no cart, so each of them leads to the direct reorder in the else branch.
                if (!data.data?.abandonedList.isNullOrEmpty()) {
                    data.data?.abandonedList?.let {
                        viewModel.showBottomSheet(context, (FoodOrderModuleInitializer.instance.initializerInterface?.getAbandonedCartBottomSheetFragment(
                            it[0], restaurantId = order.restaurantId!!, openCart = false, removeAbandonedCartInterface = object : RemoveAbandonedCartInterface {
                                override fun onRemoveClick(
                                    restaurantId: String?,
                                    newRestaurantId: String?,
                                    openCart: Boolean
                                ) {
                                    viewModel.clearAbandonedCart(
                                        restaurantId,
                                        order,
                                        context
                                    )

                                }

                            },
                        )) as BottomSheetDialogFragment)
                    }
                } else {
                    viewModel.reOrderFood(
                        context,
                        order
                    )
                }
            }

            else -> {}
        }
    }
}
