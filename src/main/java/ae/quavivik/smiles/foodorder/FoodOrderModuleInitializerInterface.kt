/*
 * Declares factories for bottom sheets and activity intents. An implementation is stored by
 * FoodOrderModuleInitializer.initializeFoodOrderModule and reached through its instance's
 * initializerInterface. Sheet methods return a BottomSheetDialogFragment, and activity methods
 * return an Intent for the given Context.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.interfaces.OrderRatingListener
import ae.quavivik.smiles.core.models.interfaces.OrderRatingSubmitListener
import ae.quavivik.smiles.core.models.interfaces.PriceHikedListener
import ae.quavivik.smiles.core.models.interfaces.RemoveAbandonedCartInterface
import ae.quavivik.smiles.core.models.mamba.RestaurantModel
import ae.quavivik.smiles.core.models.mamba.abandonedCart.AbandonedCart
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingResponse
import android.content.Context
import android.content.Intent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

interface FoodOrderModuleInitializerInterface {
    /**
     * All three arguments are non-null Strings, unlike most parameters elsewhere in this
     * interface.
     */
    fun getCartBottomSheetFragment(
        restaurantId: String,
        orderType: String,
        categoryName: String
    ): BottomSheetDialogFragment

    fun getClosedRestaurantBottomSheetFragment(
        restaurantModel: RestaurantModel?
    ): BottomSheetDialogFragment

    /**
     * restaurantName, restaurantId and openCart default to empty strings and false, so callers may
     * pass only abandonedCart and removeAbandonedCartInterface. That listener has no default and
     * must be given, though it may be null.
     */
    fun getAbandonedCartBottomSheetFragment(
        abandonedCart: AbandonedCart?,
        restaurantName: String? = "",
        restaurantId: String = "",
        openCart: Boolean = false,
        removeAbandonedCartInterface: RemoveAbandonedCartInterface?
    ): BottomSheetDialogFragment

    fun getOrderTrackRatingBottomSheetFragment(
        orderRatingResponse: OrderRatingResponse?,
        orderRatingSubmitListener: OrderRatingSubmitListener?
    ): BottomSheetDialogFragment

    /**
     * Unlike the other listeners here, orderRatingListener is non-null.
     */
    fun getFoodItemRatingBottomSheetFragment(
        submitRatingResponse: SubmitRatingResponse?,
        orderRatingResponse: OrderRatingResponse?,
        orderRatingListener: OrderRatingListener
    ): BottomSheetDialogFragment

    fun getFoodRatingSummaryBottomSheet(
        submitRatingResponse: SubmitRatingResponse?
    ): BottomSheetDialogFragment

    fun getLocationAccessActivity(context: Context): Intent

    fun getOrderSummaryActivity(context: Context): Intent

    fun getFiltersOrderFoodActivity(context: Context): Intent

    /**
     * Every text parameter is nullable, while showReviewButton has no default and must be passed
     * explicitly.
     */
    fun getPriceHikedBottomSheetFragment(
        restaurantId: String?,
        orderType: String?,
        title: String?,
        subtitle: String?,
        reviewButtonText: String?,
        dismissButtonText: String?,
        showReviewButton: Boolean,
        priceHikedListener: PriceHikedListener?,
        personalizationSource: String?
    ): BottomSheetDialogFragment
}
