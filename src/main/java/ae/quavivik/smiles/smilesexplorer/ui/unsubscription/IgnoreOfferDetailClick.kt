/*
 * A singleton offer-click handler whose invoke ignores the offer, for screens where taps must not
 * navigate.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel

object IgnoreOfferDetailClick : (OfferModel) -> Unit {
    override fun invoke(offer: OfferModel) {
        // no-op
    }
}
