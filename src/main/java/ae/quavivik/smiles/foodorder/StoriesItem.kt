/*
 * Shows the restaurant stories section from the view model's stories state, collected with
 * lifecycle awareness, and passes story taps to StoryClickHandler for logging.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.ui.stories.StoriesSection
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

internal class StoriesItem(
    private val viewModel: FoodOrderViewModel,
    private val section: SectionDetails,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        val storiesState = viewModel.storiesState
            .collectAsStateWithLifecycle()
            .value
        StoriesSection(
            storiesListUIState = storiesState,
            isRestaurantsStories = true,
            onItemClick = StoryClickHandler(viewModel, section),
            orderType = viewModel.menuItemType,
        )
    }
}
