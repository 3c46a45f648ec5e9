/*
 * Callback passing an OfferModel, its integer position and the CheckedTextView involved in the
 * wish-list update.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel;

import android.widget.CheckedTextView;

public interface WishListUpdate {
    void updateWishList(OfferModel offer, int position, CheckedTextView valueIs);
}
