/*
 * Handles the favorite toggle on a restaurant. Guest users get the guest-login bottom sheet
 * supplied through DeepLinkInitializer, while all other users have the favorite flag flipped
 * through the view model.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.mamba.RestaurantModel
import ae.quavivik.smiles.utils.findActivity

import android.content.Context

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class RestaurantFavoriteAction(
    private val viewModel: FoodOrderViewModel,
    private val context: Context,
) : (RestaurantModel) -> Unit {
    override fun invoke(restaurantModel: RestaurantModel) {
        if (viewModel.isGuestUser()) {
            val activity = context.findActivity()
            val guestLoginBottomSheet =
                DeepLinkInitializer.instance.deepLinkInitializerInterface?.guestLoginBottomSheet
                    as BottomSheetDialogFragment

            // The sheet is shown only if it is not already added and the host activity is neither
            // destroyed nor finishing. This keeps repeated taps from adding it again.
            if (!guestLoginBottomSheet.isAdded && !activity.isDestroyed && !activity.isFinishing) {
                guestLoginBottomSheet.show(
                    activity.supportFragmentManager,
                    guestLoginBottomSheet::class.java.simpleName
                )
            }
        } else {
            // Passes the inverse of the current flag, for example a restaurant with
            // isFavoriteRestaurant true is sent with false.
            viewModel.updateWishListState(!restaurantModel.isFavoriteRestaurant, restaurantModel = restaurantModel)
        }
    }
}
