/*
 * Callbacks a ticket purchase screen receives: the full response on success, or a message to show
 * on failure.
 */
package ae.quavivik.smiles.playwin.mvp;

import ae.quavivik.smiles.core.models.gamification.purchasetickets.PurchaseTicketsResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface RedeemPointsContract$View extends BaseView {
    void onPurchaseTicketsSuccess(PurchaseTicketsResponse response);

    void onPurchaseTicketsFailure(String failureMessage);
}
