package ae.quavivik.smiles.wishlist.mvp;

import ae.quavivik.smiles.core.models.home.getwishlist.GetWishListResponse;

/**
 * Callbacks of the favourite offers list. It also receives the add/remove results, since the
 * list removes offers from the wishlist itself.
 */
public interface WishListFragmentContract$View extends UpdateWishListContract$View {

    void onGetWishListSuccess(GetWishListResponse response);

    void onGetWishListFailure(String errorMessage);
}
