package listener;

import ae.quavivik.smiles.mamba.restaurantdetails.RestaurantOffersFragment;

/**
 * Cash-voucher callbacks of the restaurant offers tab. The tab lists offers to view or copy and
 * keeps no selected cash voucher, so a remove request changes nothing.
 */
public final class CashVoucherHandler {

    private CashVoucherHandler() {
    }

    public static void onRemoveCashVoucher(RestaurantOffersFragment fragment) {
        // No cash voucher is selected in the offers tab: nothing to clear.
    }
}
