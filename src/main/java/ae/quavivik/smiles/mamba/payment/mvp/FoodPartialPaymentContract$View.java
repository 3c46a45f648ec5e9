/*
 * Callbacks that FoodPartialPaymentPresenter uses to report payment creation, payment info and
 * saved credit card results, a changed cart status, and a separate lifetime subscription failure.
 */
package ae.quavivik.smiles.mamba.payment.mvp;

import ae.quavivik.smiles.core.models.mamba.inlinecartitem.CartStatusDetails;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse;
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse;
import ae.quavivik.smiles.interfaces.MambaBaseView;

public interface FoodPartialPaymentContract$View extends MambaBaseView {
    void onCreatePaymentSuccess(CreatePaymentResponse response);
    void onCreatePaymentFailure(String error);
    void onGetPaymentInfoSuccess(PaymentInfoResponse response);
    void onGetPaymentInfoFailure(String error);
    void onGetCreditCardsSuccess(GetCreditCardsResponse response);
    void onGetCreditCardsFailure(String error);
    void onCartItemOutOfStockOrPriceChange(CartStatusDetails cartStatusDetails);
    /**
     * FoodPartialPaymentPresenter calls this with the response message when that message is
     * present and the response code is 1001.
     */
    void onLifeTimeSubscriptionFailed(String error);
}
