/*
 * Click handler for a cuisine tile: it records two analytics events, one under the enclosing
 * section's event name and one under the cuisine list's own event name, and then opens the
 * cuisine's redirection URL as a deeplink.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.models.mamba.FoodOrderCuisine
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.ui.cuisines.CuisinesListState
import android.content.Context

class CuisineClick(
    private val viewModel: CategoriesViewModel,
    private val section: SectionDetails,
    private val cuisineState: CuisinesListState,
    private val context: Context
) : (FoodOrderCuisine?) -> Unit {
    /**
     * A null cuisine still logs both events and still calls openDeeplink, with a null URL each
     * time.
     */
    override fun invoke(cusine: FoodOrderCuisine?) {
        viewModel.logSectionEvent(
            section.eventName,
            urlScheme = cusine?.redirectionUrl,
            personalizationSource = viewModel.personalizationSource
        )
        // cuisineState is the list state captured when CuisinesListItem built this handler.
        viewModel.logSectionEvent(
            eventName = cuisineState.eventName,
            urlScheme = cusine?.redirectionUrl,
            personalizationSource = viewModel.personalizationSource
        )
        viewModel.openDeeplink(cusine?.redirectionUrl, context, viewModel.personalizationSource)
    }
}
