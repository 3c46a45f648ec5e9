/*
 * Composable list item that shows the occasion top header from the view model's
 * occasionThemeTopPlaceHolder flow; the LazyItemScope is accepted to fit the item signature but is
 * not used.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.occasion.OccasionTopHeaderSection
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

internal class CategoriesScreenOccasionHeader(
    private val viewModel: CategoriesViewModel,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The flow's current value is read here, so each new emission recomposes the header.
        OccasionTopHeaderSection(viewModel.occasionThemeTopPlaceHolder.collectAsStateWithLifecycle().value)
    }
}
