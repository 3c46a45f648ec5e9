/*
 * Handles a tap on a restaurant card. It logs the tap under the section event name, then hands the
 * restaurant id, the view model's menuItemType and the card's sourceClick to onRestaurantClick,
 * and finally logs a fixed brand-click event.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.mamba.RestaurantModel
import ae.quavivik.smiles.core.models.sections.SectionDetails

import android.content.Context

internal class RestaurantClickAction(
    private val viewModel: FoodOrderViewModel,
    private val section: SectionDetails,
    private val context: Context,
) : (RestaurantModel?) -> Unit {
    override fun invoke(model: RestaurantModel?) {
        viewModel.logSectionEvent(
            section.eventName,
            model?.restaurantId.takeUnless { it.isNullOrEmpty() }, personalizationSource = viewModel.getPersonalizationSource(),
        )
        viewModel.onRestaurantClick(
            context = context,
            restaurantId = model?.restaurantId,
            type = viewModel.menuItemType,
            source = viewModel.getPersonalizationSource(),
            sourceClick = model?.sourceClick
        )

        viewModel.logEvent("food_order_click_brand")
    }
}
