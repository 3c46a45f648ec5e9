package ae.quavivik.smiles.mancity.ui.postenroll

import ae.quavivik.smiles.core.models.home.getads.AdModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.mancity.viewmodel.ManCityViewModel
import ae.quavivik.smiles.utils.findActivity
import androidx.appcompat.app.AppCompatActivity

// Handles advertisement banner taps within the Man City layout.
class OnAdClick(
    private val viewModel: ManCityViewModel,
    private val section: SectionDetails,
    private val activity: AppCompatActivity
) : Function1<AdModel, Unit> {
    /**
     * An adId of 0 is logged as null, so ads without an id report none. Logging happens before
     * onClickAd receives the tap.
     */
    override fun invoke(adModel: AdModel) {
        // Capture analytics and forward the click to the view model.
        viewModel.logSectionEvent(
            section.eventName,
            if (adModel.adId != 0) adModel.adId.toString() else null,
            adModel.externalWebUrl,
            viewModel.personalizationSource
        )
        viewModel.onClickAd(adModel, activity.findActivity())
    }
}
