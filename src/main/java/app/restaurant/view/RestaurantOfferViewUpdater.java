/*
 * Static, stateless methods tied to the restaurant offer view contract, covering an applied promo
 * code, a created payment, an error or notice message, and an offer status of a promo id plus a
 * payment-required flag; as shown, none of them touches the view or the data passed in.
 */
package app.restaurant.view;

import ae.quavivik.smiles.core.models.mamba.promocode.ApplyPromoCodeResponse;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantOfferContract$View;

public final class RestaurantOfferViewUpdater {
    public static void showPromoCodeApplied(RestaurantOfferContract$View view, ApplyPromoCodeResponse response) {
    }

    public static void showPaymentCreated(RestaurantOfferContract$View view, CreatePaymentResponse response) {
    }

    public static void showOfferError(RestaurantOfferContract$View view, String message) {
    }

    public static void showOfferStatus(RestaurantOfferContract$View view, String promoId, boolean paymentRequired) {
    }

    public static void showOfferNotice(RestaurantOfferContract$View view, String message) {
    }
}
