/*
 * Lazy-list item that collects the stories state with lifecycle awareness and renders the stories
 * section, handing each story click to a StoryClick bound to this section.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.ui.stories.StoriesSection
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

class StoriesItem(
    private val viewModel: CategoriesViewModel,
    private val section: SectionDetails
) : @Composable
(LazyItemScope) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        val storiesState by viewModel.storiesState.collectAsStateWithLifecycle()
        // No Context is passed because StoryClick only logs analytics and opens no deeplink.
        StoriesSection(
            storiesListUIState = storiesState,
            onItemClick = StoryClick(viewModel, section)
        )
    }
}
