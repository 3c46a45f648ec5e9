/*
 * Offer tap handler for a categories section. It first logs the section event with the offer id.
 * It then hands the offer to the view model to open, tagged by section type and the current
 * category id.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import android.content.Context

internal class CategoriesScreenOfferClick(
    private val viewModel: CategoriesViewModel,
    private val section: SectionDetails,
    private val context: Context,
) : (OfferModel) -> Unit {
    override fun invoke(offer: OfferModel) {
        viewModel.logSectionEvent(
            eventName = section.eventName,
            offerId = offer.offerId.isNullOrEmpty().let {
                if (it) null else offer.offerId
            },
            personalizationSource = viewModel.getPersonalizationSource()
        )
        viewModel.onOfferOrRestaurantClick(
            context,
            offer,
            if (section.sectionIdentifier.equals(
                    "DOD_LISTING",
                    ignoreCase = true
                )
            ) "DFY" else null,
            viewModel.mCategoryId ?: -1,
            viewModel.getPersonalizationSource()
        )
    }
}
