/*
 * Callbacks that CODPresenter uses to report a payment creation result: success with the full
 * response, failure with a message, or a changed cart status.
 */
package ae.quavivik.smiles.mamba.payment.mvp;

import ae.quavivik.smiles.core.models.mamba.inlinecartitem.CartStatusDetails;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse;
import ae.quavivik.smiles.interfaces.MambaBaseView;

public interface CODContract$View extends MambaBaseView {
    void onCreatePaymentSuccess(CreatePaymentResponse response);

    void onCreatePaymentFailure(String error);

    void onCartItemOutOfStockOrPriceChange(CartStatusDetails cartStatusDetails);
}
