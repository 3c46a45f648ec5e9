/*
 * Composable list item that draws the occasion categories section from the view model's
 * occasionThemeCategories flow. Taps on the top banner and taps on single items go to two separate
 * handlers. Both handlers open deeplinks through the view model, but only item taps also log the
 * section event. The LazyItemScope parameter is accepted to match the item signature and is not
 * used.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.occasion.OccasionEventCategoriesSection
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import android.content.Context

internal class CategoriesScreenOccasionCategories(
    private val viewModel: CategoriesViewModel,
    private val context: Context,
    private val section: SectionDetails,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        OccasionEventCategoriesSection(
            modifier = Modifier.padding(top = 20.dp),
            occasionUIState = viewModel.occasionThemeCategories.collectAsStateWithLifecycle().value,
            onTopBannerClicked = CategoriesScreenOccasionCategoryClick(viewModel, context),
            onclickItem = CategoriesScreenOccasionDeeplinkClick(
                viewModel, context, section
            )
        )
    }
}
