/*
 * Draws the Smile Subscription section of the home list from an already built SubscriptionUiState
 * and wires its button clicks to the view model.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import ae.quavivik.smiles.ui.smilesubscription.SmilesSubscriptionSection
import ae.quavivik.smiles.ui.smilesubscription.SubscriptionUiState
import ae.quavivik.smiles.utils.findActivity

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Home list item for the Smile Subscription section.
 * Logs the section event and opens the deeplink of the clicked sub banner.
 */
class SmileSubscriptionItem(
    private val subscriptionUiState: SubscriptionUiState,
    private val viewModel: NewHomeViewModel,
    private val section: SectionDetails,
    private val context: Context
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // On a button click the section event is logged with the sub banner id first, and then the
        // redirection URL is opened as a deeplink. Both calls read the view model's
        // personalizationSource at click time, and the activity from findActivity is passed on
        // even if it is null.
        SmilesSubscriptionSection(
            uiState = subscriptionUiState,
            onButtonClick = { redirectionUrl, subBannerId ->
                viewModel.logSectionEvent(
                    section.eventName, subBannerId, personalizationSource = viewModel.personalizationSource
                )
                viewModel.openDeeplink(
                    redirectionUrl, context.findActivity(), viewModel.personalizationSource
                )
            }
        )
    }
}
