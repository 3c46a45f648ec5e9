package ae.quavivik.smiles.mancity.ui.postenroll

import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.mancity.viewmodel.ManCityViewModel
import androidx.appcompat.app.AppCompatActivity

/**
 * Handles tapping an offer card.
 *
 * @param viewModel Used to log analytics and navigate
 * @param section Section configuration that provides event names
 * @param activity Host activity on which navigation occurs
 */
class OfferClickHandler(
    private val viewModel: ManCityViewModel,
    private val section: SectionDetails,
    private val activity: AppCompatActivity
) : Function1<OfferModel, Unit> {
    /**
     * An empty offerId is logged as null, so missing and blank ids look the same in analytics.
     * Logging runs before the click is handed on.
     */
    override fun invoke(offerModel: OfferModel) {
        // Track analytics and hand off to the offer click handling of the view model.
        viewModel.logSectionEvent(
            section.eventName,
            if (offerModel.offerId.isNullOrEmpty()) null else offerModel.offerId
        )
        // Category id and personalization source are read from the view model at click time.
        viewModel.onOfferOrRestaurantClick(
            activity,
            offerModel,
            null,
            viewModel.getMCategoryIdOrDefault(),
            viewModel.personalizationSource
        )
    }
}
