/*
 * Lazy-list item that renders the subscription section from the view model's subscription state,
 * collected with lifecycle awareness, and routes its button click to a SubBannerClick for this
 * section and context.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.ui.smilesubscription.SmilesSubscriptionSection
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

class SubscriptionItem(
    private val viewModel: CategoriesViewModel,
    private val section: SectionDetails,
    private val context: Context
) : @Composable
(LazyItemScope) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        SmilesSubscriptionSection(
            uiState = viewModel.smileSubscriptionUiState.collectAsStateWithLifecycle().value,
            onButtonClick = SubBannerClick(viewModel, section, context),
        )
    }
}
