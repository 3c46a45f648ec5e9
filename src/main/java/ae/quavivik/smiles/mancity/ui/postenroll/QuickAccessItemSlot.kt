package ae.quavivik.smiles.mancity.ui.postenroll

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.mancity.viewmodel.ManCityViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Lazy slot that displays the quick access item.
 *
 * @param quickAccessUIState State holding the quick access section
 * @param viewModel Passed on to the quick access item
 */
class QuickAccessItemSlot(
    private val quickAccessUIState: State<SectionDetails>,
    private val viewModel: ManCityViewModel
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The State object is passed, not its value, so this slot never reads it; the read happens
        // inside QuickAccessItem.
        QuickAccessItem(quickAccessUIState, viewModel)
    }
}
