/*
 * Shows the recommended restaurants section from a state the caller supplies, using the view
 * model's menu item type, and sends item taps to RecommendedRestaurantClickHandler.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.foodorder.recommendedrestaurants.RecommendedRestaurantsUIState
import ae.quavivik.smiles.foodorder.recommendedrestaurants.RecommendedSection
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class RecommendedRestaurantsItem(
    private val recommendedState: State<RecommendedRestaurantsUIState>,
    private val viewModel: FoodOrderViewModel,
    private val section: SectionDetails,
    private val context: Context,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        RecommendedSection(
            recommendedRestaurantsUIState = recommendedState.value,
            menuType = viewModel.menuItemType,
            onItemClick = RecommendedRestaurantClickHandler(viewModel, section, context),
        )
    }
}
