/*
 * Renders one BOGO offer row inside a lazy list: index p2 picks the offer from items, and
 * offerDetailClick builds its click handler from onOpenOfferDetail and that offer.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class BogoOffersItemsContent(
    val items: List<OfferModel>,
    val onOpenOfferDetail: (OfferModel) -> Unit
) {
    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Int) = with(p1){
        val item = items[p2]

        val onClick = offerDetailClick(onOpenOfferDetail = onOpenOfferDetail, item = item)
        ExplorerListItem(mItem = item, onItemClicked = onClick)
    }
}
