/*
 * Callbacks for a food payment screen. They cover order validation, payment creation, payment
 * info, wallet payment, cart summary, cart status changes and a response path for a lifetime
 * subscription failure. A group of SPay callbacks reports availability with an int code and Bundle
 * details, a SPayCustomSheetResult, a failed transaction id or a general message. Two methods ask
 * the view to show dialogs for updating or activating that service.
 */
package ae.quavivik.smiles.mamba.payment.mvp;

import ae.quavivik.smiles.core.models.mamba.cart.CartSummaryResponse;
import ae.quavivik.smiles.core.models.mamba.inlinecartitem.CartStatusDetails;
import ae.quavivik.smiles.core.models.mamba.validateorder.ValidateOrderResponse;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse;
import ae.quavivik.smiles.interfaces.MambaBaseView;
import ae.quavivik.smiles.payment.samsungpay.SPayCustomSheetResult;

import android.os.Bundle;

public interface FoodPaymentContract$View extends MambaBaseView {
    void onValidateOrderSuccess(ValidateOrderResponse response);
    /**
     * Validation and wallet payment failures receive an error code and details as separate
     * strings. onCreatePaymentFailure takes a single message.
     */
    void onValidateOrderFailure(String errorCode, String details);
    void onCreatePaymentSuccess(CreatePaymentResponse response);
    void onCreatePaymentFailure(String error);
    void onGetPaymentInfoSuccess(PaymentInfoResponse response);
    void onGetPaymentInfoFailure(String error);
    void onWalletPaymentSuccess(CreatePaymentResponse response);
    void onWalletPaymentFailure(String errorCode, String details);
    void onSamsungPayStatusUpdate(boolean isSamsungPayAvailable, int errorCode, Bundle details);
    void onSamsungPaymentUpdate(SPayCustomSheetResult sPayCustomSheetResult);
    void onSamsungPaymentFailure(String transactionId);
    void onSPayGeneralFailure(String message);
    void showDialogUpdateSamsungPay();
    void showDialogActivateSamsungPay();
    void onCartItemOutOfStockOrPriceChange(CartStatusDetails cartStatusDetails);
    void onGetCartSummarySuccess(CartSummaryResponse cartSummaryResponse);
    void onGetCartSummaryFailure(String error);
    void onLifeTimeSubscriptionFailed(String error);
}
