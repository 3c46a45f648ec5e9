/*
 * Handles a story tap by logging the section event with the story id and personalization source,
 * then logging a generic story_click event.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel

internal class StoryClickHandler(private val viewModel: NewHomeViewModel, private val section: SectionDetails): (String) -> Unit {
    override fun invoke(storyId: String) {
        viewModel.logSectionEvent(
            section.eventName, storyId,
            personalizationSource = viewModel.personalizationSource
        )
        viewModel.logEvent("story_click")
    }

}
