package ae.quavivik.smiles.mamba.restaurantdetails.mvp;

import ae.quavivik.smiles.core.models.mamba.getresturantinfo.RestaurantInfoResponse;
import ae.quavivik.smiles.core.models.mamba.promocode.RestaurantPromoResponse;
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListResponse;
import ae.quavivik.smiles.interfaces.MambaBaseView;
import ae.quavivik.smiles.wishlist.mvp.UpdateWishListContract$View;

/**
 * Callbacks from RestaurantInfoPresenter to the restaurant info screen, on the main thread. The
 * wish-list callbacks come through BaseActivityPresenter.updateWishList, which casts the view.
 */
public interface RestaurantDetailsInfoContract {

    interface View extends MambaBaseView, UpdateWishListContract$View {

        void onRestaurantInfoSuccess(RestaurantInfoResponse response);

        void onRestaurantInfoFailure(String message);

        void onRestaurantOfferSuccess(RestaurantPromoResponse response);

        void onRestaurantOfferFailure(String message);

        void onUpdateWishListSuccess(UpdateWishListResponse response);

        void onUpdateWishListFailure(String message);
    }
}
