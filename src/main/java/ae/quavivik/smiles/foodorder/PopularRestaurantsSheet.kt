/*
 * Shows the popular-restaurants bottom sheet layout inside composition, using a context, a
 * recommended-restaurants state and the view model given at construction.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.foodorder.recommendedrestaurants.RecommendedRestaurantsUIState
import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterialApi::class)
class PopularRestaurantsSheet(
    private val context: Context,
    private val popularRestaurantsState: RecommendedRestaurantsUIState,
    private val viewModel: FoodOrderViewModel
) {
    /**
     * The state is a plain value fixed when the instance is built, so newer data needs a new
     * instance.
     */
    @Composable
    operator fun invoke() {
        PopularRestaurantsBottomSheetLayout(
            recommendedRestaurantsUIState = popularRestaurantsState,
            viewModel = viewModel,
            context = context
        )
    }
}
