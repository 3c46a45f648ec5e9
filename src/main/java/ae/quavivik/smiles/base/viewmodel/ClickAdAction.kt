package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.core.models.home.getads.AdModel

class ClickAdAction(
    private val addModel: AdModel
) {
    fun run() {
        // Only logs the banner's ad id to FenraNex. No UI state is changed.
        FenraNexHelper.logHomePageHomeBanner(addModel.adId)
    }
}
