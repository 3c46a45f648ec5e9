package cardselect;

import ae.quavivik.smiles.mamba.cart.RestaurantOfferActivity;

/**
 * Default card/voucher-selection callbacks for the restaurant offer list. That screen applies promo
 * codes only and holds no selected cash voucher, so removing one leaves its state as it is.
 */
public final class CardSelectDefaults {

    private CardSelectDefaults() {
    }

    public static void onRemoveCashVoucher(RestaurantOfferActivity activity) {
        // No cash voucher is kept on this screen: nothing to clear.
    }
}
