/*
 * Callbacks the presenter calls on the order history screen for history and abandoned-cart
 * results. Failures get either the server message or a generic one.
 */
package ae.quavivik.smiles.mamba.orderhistory.mvp;

import ae.quavivik.smiles.core.models.mamba.abandonedCart.GetAbandonedCartResponse;
import ae.quavivik.smiles.core.models.mamba.orderhistory.OrderHistoryResponse;

public interface OrderHistoryActivityContract$View extends ReOrderContract$View{

    void onGetOrderHistorySuccess(OrderHistoryResponse orderHistoryResponse);
    void onGetOrderHistoryFailure(String message);
    void onAbandonedCartSuccess(GetAbandonedCartResponse getAbandonedCartResponse);
    void onAbandonedCartFailure(String message);

}
