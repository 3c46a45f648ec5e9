/*
 * Handles a tap on an offer card by logging a section event for the offer first and then asking
 * the view model to open it.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.smilesexplorer.viewmodels.SubscriptionScreenViewModel
import ae.quavivik.smiles.ui.offers.OffersSectionUIState
import android.content.Context

internal class OfferClickHandler(
    private val viewModel: SubscriptionScreenViewModel,
    private val offersSectionUIState: OffersSectionUIState,
    private val context: Context
): Function1<OfferModel, Unit> {

    override fun invoke(offerModel: OfferModel) {
        viewModel.logSectionEvent(
            offersSectionUIState.sectionDetails?.eventName,
            offerModel.offerId.takeUnless {
                // Null or empty offer ids are logged as null.
                it.isNullOrEmpty()
            }, personalizationSource = viewModel.personalizationSource
        )
        // Only a section identified as DOD_LISTING, matched case-insensitively, passes "DFY". A
        // missing section gives null, and a missing category id becomes -1.
        viewModel.onOfferOrRestaurantClick(
            context,
            offerModel,
            if (offersSectionUIState.sectionDetails?.sectionIdentifier.equals(
                "DOD_LISTING", ignoreCase = true
            )) "DFY" else null,
            viewModel.mCategoryId ?: -1,
            personalizationSource = viewModel.personalizationSource
        )
    }
}
