/*
 * Records a story tap twice, first as a section event carrying the story id and then as a plain
 * "story_click" event; it does not navigate anywhere.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.sections.SectionDetails

internal class StoryClickHandler(
    private val viewModel: FoodOrderViewModel,
    private val section: SectionDetails,
) : Function1<String, Unit> {
    override fun invoke(storyId: String) {
        viewModel.logSectionEvent(
            section.eventName,
            storyId,
            personalizationSource = viewModel.getPersonalizationSource(),
        )
        viewModel.logEvent("story_click")
    }
}
