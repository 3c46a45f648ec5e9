/*
 * Handles a tap on a cuisine entry. It logs the tap twice, registers a personalization event and
 * then opens the cuisine's redirection link through the view model. Each view model call reads the
 * personalization source anew.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.mamba.FoodOrderCuisine
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.ui.cuisines.CuisinesListState

import android.content.Context

import androidx.compose.runtime.State

internal class CuisineClickAction(
    private val viewModel: FoodOrderViewModel,
    private val section: SectionDetails,
    private val cuisinesState: State<CuisinesListState>,
    private val context: Context,
) : (FoodOrderCuisine?) -> Unit {
    /**
     * A null cuisine still runs every step, because the safe calls just pass null for the URL and
     * the title.
     */
    override fun invoke(cuisine: FoodOrderCuisine?) {
        viewModel.logSectionEvent(
            section.eventName,
            urlScheme = cuisine?.redirectionUrl,
            personalizationSource = viewModel.getPersonalizationSource()
        )
        // The second log takes its event name from the cuisines state at tap time through
        // State.value, not from a name captured when the action was built.
        viewModel.logSectionEvent(
            cuisinesState.value.eventName,
            urlScheme = cuisine?.redirectionUrl,
            personalizationSource = viewModel.getPersonalizationSource()
        )
        viewModel.registerPersonalizationEvent(
            "food_order_cuisines",
            redirectionUrl = null,
            cuisineName = cuisine?.title,
            offerId = null,
            source = viewModel.getPersonalizationSource()
        )
        viewModel.openDeeplink(
            cuisine?.redirectionUrl,
            context,
            personalizationSource = viewModel.getPersonalizationSource()
        )
    }
}
