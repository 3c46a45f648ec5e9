/*
 * Renders a theme banner for a home section. A tap opens that section's theme through
 * ThemeBannerOpenAction, built from the same section, view model and context.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import ae.quavivik.smiles.ui.theme.ThemeBanner
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ThemeBannerItem(
    private val section: SectionDetails,
    private val viewModel: NewHomeViewModel,
    private val context: Context
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The click handler carries the whole section, so the theme id is read only at the moment
        // the banner is tapped.
        ThemeBanner(
            modifier = Modifier,
            section = section,
            onClick = ThemeBannerOpenAction(section = section, viewModel = viewModel, context = context)
        )
    }
}
