/*
 * Click handler for a story that logs the section's event followed by a fixed story_click event;
 * it opens no deeplink.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.models.sections.SectionDetails

class StoryClick(
    private val viewModel: CategoriesViewModel,
    private val section: SectionDetails
) : (String) -> Unit {

    override fun invoke(it: String) {
        viewModel.logSectionEvent(
            section.eventName,
            personalizationSource = viewModel.personalizationSource
        )
        viewModel.logEvent(
            "story_click"
        )
    }
}
