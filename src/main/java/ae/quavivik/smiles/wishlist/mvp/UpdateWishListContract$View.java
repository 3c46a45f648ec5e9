package ae.quavivik.smiles.wishlist.mvp;

import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListResponse;
import ae.quavivik.smiles.interfaces.BaseView;

/**
 * Callbacks of the add/remove-from-wishlist request (BaseActivityPresenter.updateWishList). The
 * failure callback gets the server's message or the view's generic error text.
 */
public interface UpdateWishListContract$View extends BaseView {

    void onUpdateWishListSuccess(UpdateWishListResponse updateWishListResponse);

    void onUpdateWishListFailure(String message);
}
