/*
 * Maps a list index to a key by applying key to the offer at that index.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel

class TicketOffersItemsKey(
    val key: (OfferModel) -> Any,
    val items: List<OfferModel>
): (Int) -> Any{
    override fun invoke(p1: Int) = key(items[p1])
}
