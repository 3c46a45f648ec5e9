package ae.quavivik.smiles.ui.wishlist

import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel

/**
 * One successful add/remove-from-wishlist update, emitted by BaseViewModel.updateWishList.
 * updatedOfferModel is the offer whose heart the screens flip.
 */
data class WishListUIState(
    val isWishListUpdated: Boolean = false,
    val updatedOfferModel: OfferModel? = null,
)
