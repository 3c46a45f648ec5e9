/*
 * Callbacks a restaurant-offer screen implements to receive presenter results. Loading offers,
 * creating a payment and applying a promo code each get a success callback with the server
 * response and a failure callback with a message.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.mvp;

import ae.quavivik.smiles.core.models.mamba.promocode.ApplyPromoCodeResponse;
import ae.quavivik.smiles.core.models.mamba.promocode.RestaurantPromoResponse;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse;
import ae.quavivik.smiles.interfaces.MambaBaseView;

public interface RestaurantOfferContract$View extends MambaBaseView {

    void onRestaurantOfferSuccess(RestaurantPromoResponse restaurantPromoResponse);

    void onRestaurantOfferFailure(String failMessage);

    void onLifeTimeSubscriptionFailed(String message);

    void onCreatePaymentSuccess(CreatePaymentResponse createPaymentResponse);

    void onCreatePaymentFailure(String message);

    void onApplyPromoCodeSuccess(ApplyPromoCodeResponse applyPromoCodeResponse);

    /**
     * isAutoApply comes back unchanged from the applyPromoCode call, so the screen can tell which
     * kind of apply failed.
     */
    void onApplyPromoCodeFailure(String msg, boolean isAutoApply);
}
