/*
 * Callbacks for reorder and clear-cart results, each success with its response and each failure
 * with a message. Through MambaBaseView, the presenter reaches progress, logout and error methods.
 */
package ae.quavivik.smiles.mamba.orderhistory.mvp;

import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.ClearAbandonedCartResponse;
import ae.quavivik.smiles.core.models.mamba.reorder.ReOrderResponse;
import ae.quavivik.smiles.interfaces.MambaBaseView;

public interface ReOrderContract$View extends MambaBaseView {

    void onReOrderSuccess(ReOrderResponse reOrderResponse, BaseActivity mActivity);

    void onReOrderFailure(String message);

    void onClearCartSuccess(ClearAbandonedCartResponse response);

    void onClearCartFailure(String message);
}
