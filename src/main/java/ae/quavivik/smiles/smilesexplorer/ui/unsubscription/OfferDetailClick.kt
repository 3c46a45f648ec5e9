/*
 * Binds one offer to an open-detail callback, giving a parameterless click lambda that calls it
 * later.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel

fun offerDetailClick(
    onOpenOfferDetail: (OfferModel) -> Unit,
    item: OfferModel
): () -> Unit = {
    onOpenOfferDetail(item)
}
