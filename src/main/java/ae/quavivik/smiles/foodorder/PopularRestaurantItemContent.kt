/*
 * Renders the restaurant at a list position as a RestaurantsListItem, reading order type and guest
 * status from the view model on each composition.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.mamba.RestaurantModel
import ae.quavivik.smiles.foodorder.restaurantslist.RestaurantsListItem
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class PopularRestaurantItemContent(
    private val items: List<RestaurantModel>,
    private val viewModel: FoodOrderViewModel,
    private val context: Context,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index lies outside items.
        val restaurantItem = items[index]
        val menuItemType = viewModel.menuItemType
        val isGuestUser = viewModel.isGuestUser()
        // Clicks go to RestaurantClickAction, the wishlist callback does nothing and adding to the
        // wishlist is turned off.
        RestaurantsListItem(
            restaurant = restaurantItem,
            onItemClick = RestaurantClickAction(
                viewModel = viewModel,
                context = context,
            ),
            onWishListClick = RestaurantNoopAction,
            orderType = menuItemType,
            enableAddToWishList = false,
            isGuestMode = isGuestUser,
        )
    }
}
