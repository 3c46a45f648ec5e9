package ae.quavivik.smiles.mamba.restaurantdetails.mvp;

import ae.quavivik.smiles.core.models.mamba.RestaurantDetailsResponse;
import ae.quavivik.smiles.core.models.mamba.RestaurantMenuModel;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.ClearAbandonedCartResponse;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.GetAbandonedCartResponse;
import ae.quavivik.smiles.core.models.mamba.cart.CartRequest;
import ae.quavivik.smiles.core.models.mamba.cart.CartResponse;
import ae.quavivik.smiles.core.models.mamba.cart.ValidateExclusiveOfferResponse;
import ae.quavivik.smiles.core.models.mamba.promocode.RestaurantPromoResponse;
import ae.quavivik.smiles.mamba.orderhistory.mvp.ReOrderContract$View;

/**
 * Callbacks from RestaurantDetailsPresenter to the restaurant screen and the food-search sheet.
 * They run on the main thread.
 */
public interface RestaurantDetailsContract {

    interface View extends ReOrderContract$View {

        void onRestaurantDetailsSuccess(RestaurantDetailsResponse restaurantDetailsResponse);

        void onRestaurantDetailsFailure(String error);

        void onRestaurantOfferSuccess(RestaurantPromoResponse response);

        void onRestaurantOfferFailure(String message);

        /**
         * isFirstItem (or isCheckForRemoveAbandonedCart) is true when the request came from the
         * choices path, whose cart is checked again afterwards.
         */
        void onAddToCartSuccess(RestaurantMenuModel menuItem, CartResponse response, boolean isCheckForRemoveAbandonedCart);

        void onAddToCartFailure(String error);

        void onRemoveFromCartSuccess(RestaurantMenuModel menuItem, CartResponse response, boolean isFirstItem);

        /**
         * The food-search sheet reports removal failures like add failures, so this defaults to
         * onAddToCartFailure.
         */
        default void onRemoveFromCartFailure(String error) {
            onAddToCartFailure(error);
        }

        void onOfferLimitReached(CartRequest request);

        void onExclusiveOfferLimitReached(ValidateExclusiveOfferResponse validateExclusiveOfferResponse);

        void onGetAbandonedCartSuccess(GetAbandonedCartResponse getAbandonedCartResponse);

        void onGetAbandonedCartFailure(String message);

        void onClearAbandonedCartSuccess(ClearAbandonedCartResponse clearAbandonedCartResponse, RestaurantMenuModel menuItem);

        void onClearAbandonedCartFailure(String error);

        /**
         * The restaurant screens have no swipe refresh and show the generic message as the error
         * title; implementers that have either override these.
         */
        @Override
        default String getGenericErrorTitle() {
            return getGenericErrorMessage();
        }

        @Override
        default void disableSwipeRefresh() {
        }

        @Override
        default void loadSwipeRefresh() {
        }

        @Override
        default void cancelSwipeRefresh() {
        }
    }
}
