/*
 * Maps a list index to a content type by applying contentType to the offer at that index.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel

class TicketOffersItemsContentType(
    val contentType: (OfferModel) -> Any?,
    val items: List<OfferModel>
): (Int) -> Any?{
    override fun invoke(p1: Int) = contentType(items[p1])
}
