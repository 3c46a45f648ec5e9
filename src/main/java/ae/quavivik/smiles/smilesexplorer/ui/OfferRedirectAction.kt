/*
 * Opens an offer's redirection URL in a web view, and ignores an offer that has no URL.
 */
package ae.quavivik.smiles.smilesexplorer.ui

import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel

internal class OfferRedirectAction(
    private val activity: SmilesExplorerActivity,
) : (OfferModel) -> Unit {
    override fun invoke(offer: OfferModel) {
        offer.redirectionURL?.let { activity.startWebViewActivity(it) }
    }
}
