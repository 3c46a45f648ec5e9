/*
 * Renders one ticket offer inside a lazy list by passing the item at index p2 to PickFreePassItem.
 * No click handler is supplied here.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class TicketOffersItemsContent(
        val items: List<OfferModel>
) {
    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Int) = with(p1){
        val item = items[p2]

        PickFreePassItem(item)
    }
}
