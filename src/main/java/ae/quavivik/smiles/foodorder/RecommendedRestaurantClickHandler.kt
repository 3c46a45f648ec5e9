/*
 * Logs a tap on a recommended restaurant as a section event, then hands the restaurant's id,
 * recommendation event and click source to the view model to open it.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.mamba.RestaurantModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import android.content.Context

internal class RecommendedRestaurantClickHandler(
    private val viewModel: FoodOrderViewModel,
    private val section: SectionDetails,
    private val context: Context,
) : Function1<RestaurantModel?, Unit> {
    override fun invoke(model: RestaurantModel?) {
        // The restaurant id is only logged when it is present and not empty.
        viewModel.logSectionEvent(
            section.eventName,
            model?.restaurantId.takeUnless { it.isNullOrEmpty() }?.let { model?.restaurantId },
            personalizationSource = viewModel.getPersonalizationSource(),
        )
        // Unlike the log call, this passes the raw id, so a null model or id still reaches
        // onRestaurantClick.
        viewModel.onRestaurantClick(
            context,
            model?.restaurantId,
            viewModel.menuItemType,
            model?.recommendationModelEvent,
            "PR",
            viewModel.getPersonalizationSource(),
            model?.sourceClick,
        )
    }
}
