/*
 * Callback that passes a tapped restaurant's id, recommendation event and click source to the view
 * model, along with its menu type and personalization source.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.mamba.RestaurantModel
import android.content.Context

internal class RestaurantClickAction(
    private val viewModel: FoodOrderViewModel,
    private val context: Context,
) : (RestaurantModel?) -> Unit {

    override fun invoke(model: RestaurantModel?) {
            // A null model still makes the call, with every argument taken from the model passed
            // as null.
            viewModel.onRestaurantClick(
                context = context,
                restaurantId = model?.restaurantId,
                menuItemType = viewModel.menuItemType,
                recommendationModelEvent = model?.recommendationModelEvent,
                "PR",
                personalizationSource = viewModel.getPersonalizationSource(),
                mambaSource = model?.sourceClick)
    }
}
