/*
 * Handles a tap on a story in three steps. It logs a section event with the stories section's
 * current event name and the offer id, then logs a plain "story_click" event, and only after that
 * opens the story detail through the callback.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.smilesexplorer.viewmodels.SubscriptionScreenViewModel

internal class StoryClickHandler(
    private val viewModel: SubscriptionScreenViewModel,
    private val onOpenStoryDetail: (OfferModel) -> Unit
): Function1<OfferModel, Unit> {

    override fun invoke(offer: OfferModel) {
        viewModel.logSectionEvent(
            viewModel.getStoriesUIState().value.sectionDetails?.eventName,
            offer.offerId, personalizationSource = viewModel.personalizationSource
        )
        viewModel.logEvent(
            "story_click"
        )
        onOpenStoryDetail(offer)
    }
}
