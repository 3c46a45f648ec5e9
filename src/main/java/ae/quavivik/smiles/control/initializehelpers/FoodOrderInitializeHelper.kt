package ae.quavivik.smiles.control.initializehelpers

import ae.quavivik.smiles.addressbook.ui.LocationAccessActivityV2
import ae.quavivik.smiles.core.models.interfaces.OrderRatingListener
import ae.quavivik.smiles.core.models.interfaces.OrderRatingSubmitListener
import ae.quavivik.smiles.core.models.interfaces.PriceHikedListener
import ae.quavivik.smiles.core.models.interfaces.RemoveAbandonedCartInterface
import ae.quavivik.smiles.core.models.mamba.RestaurantModel
import ae.quavivik.smiles.core.models.mamba.abandonedCart.AbandonedCart
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingResponse
import ae.quavivik.smiles.foodorder.FoodOrderModuleInitializer
import ae.quavivik.smiles.foodorder.FoodOrderModuleInitializerInterface
import ae.quavivik.smiles.foodorder.filters.NewFilterActivity
import ae.quavivik.smiles.kt.presentation.mambarating.FoodItemRatingBottomSheet
import ae.quavivik.smiles.kt.presentation.mambarating.FoodRatingSummaryBottomSheet
import ae.quavivik.smiles.kt.presentation.mambarating.OrderTrackRatingBottomSheet
import ae.quavivik.smiles.mamba.cart.CartBottomSheetFragment
import ae.quavivik.smiles.mamba.cart.ClosedRestaurantBottomSheetFragment
import ae.quavivik.smiles.mamba.landingpage.AbandonedCartBottomSheetFragment
import ae.quavivik.smiles.mamba.ordertracking.OrderSummaryActivity
import ae.quavivik.smiles.mamba.restaurantdetails.PriceHikedBottomSheetFragment

import android.content.Context
import android.content.Intent

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Registers this app's screens with the food-order module so the module can open them without
 * referring to their classes directly. The module only gets these factories once this has run.
 */
class FoodOrderInitializeHelper {
    fun initFoodOrderModuleModule() {
        FoodOrderModuleInitializer.initializeFoodOrderModule(object : FoodOrderModuleInitializerInterface {
            override fun getAbandonedCartBottomSheetFragment(
                    abandonedCart: AbandonedCart,
                    restaurantName: String,
                    restaurantId: String,
                    openCart: Boolean,
                    removeAbandonedCartInterface: RemoveAbandonedCartInterface
            ): BottomSheetDialogFragment {
               // The remove-cart callback is attached to the returned instance after construction
               // instead of going through newInstance.
               return AbandonedCartBottomSheetFragment.newInstance(
                        abandonedCart,
                        restaurantName,
                        restaurantId,
                        openCart
                ).apply {
                   setListener(removeAbandonedCartInterface)
               }
            }

            override fun getCartBottomSheetFragment(restaurantId: String, orderType: String, categoryName: String): BottomSheetDialogFragment {
                return CartBottomSheetFragment.newCartInstance(
                        restaurantId,
                        orderType,
                        categoryName
                )
            }

            override fun getClosedRestaurantBottomSheetFragment(restaurantModel: RestaurantModel): BottomSheetDialogFragment {
                return ClosedRestaurantBottomSheetFragment.newInstance(
                        restaurantModel
                )
            }

            // Each Intent names an explicit activity class and carries no extras, so callers add
            // whatever the screen needs.
            override fun getFiltersOrderFoodActivity(context: Context): Intent {
                return Intent(context, NewFilterActivity::class.java)
            }

            override fun getFoodItemRatingBottomSheetFragment(
                    submitRatingResponse: SubmitRatingResponse,
                    orderRatingResponse: OrderRatingResponse,
                    orderRatingListener: OrderRatingListener
            ): BottomSheetDialogFragment {
                return FoodItemRatingBottomSheet.newInstance(
                        submitRatingResponse,
                        orderRatingResponse,
                        orderRatingListener
                )
            }

            override fun getFoodRatingSummaryBottomSheet(submitRatingResponse: SubmitRatingResponse): BottomSheetDialogFragment {
                return  FoodRatingSummaryBottomSheet.newInstance(submitRatingResponse)
            }

            override fun getLocationAccessActivity(context: Context): Intent {
                return Intent(context, LocationAccessActivityV2::class.java)
            }

            override fun getOrderSummaryActivity(context: Context): Intent {
                return Intent(context, OrderSummaryActivity::class.java)
            }

            override fun getOrderTrackRatingBottomSheetFragment(
                    orderRatingResponse: OrderRatingResponse,
                    orderRatingSubmitListener: OrderRatingSubmitListener
            ): BottomSheetDialogFragment {
               // Both arguments go straight through to the sheet; this factory adds no state of
               // its own.
               return  OrderTrackRatingBottomSheet.newInstance(orderRatingResponse,orderRatingSubmitListener)
            }

            override fun getPriceHikedBottomSheetFragment(
                    restaurantId: String,
                    orderType: String,
                    title: String?,
                    subtitle: String?,
                    reviewButtonText: String?,
                    dismissButtonText: String?,
                    showReviewButton: Boolean,
                    priceHikedListener: PriceHikedListener?,
                    personalizationSource: String?
            ): BottomSheetDialogFragment {
                // The nullable texts, listener and source are passed through as given, with no
                // defaults filled in here.
                return PriceHikedBottomSheetFragment.newInstance(
                        restaurantId,
                        orderType,
                        title,
                        subtitle,
                        reviewButtonText,
                        dismissButtonText,
                        showReviewButton,
                        personalizationSource
                ).apply {
                    // Every sheet built through this factory is marked as started after restaurant
                    // details, whatever the caller's screen is.
                    setStartedAfterRestaurantDetails(true)
                    setListener(priceHikedListener)
                }
            }
        })
    }
}
