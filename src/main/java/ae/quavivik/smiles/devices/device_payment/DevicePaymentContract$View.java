/*
 * Lists what the presenter can ask the payment screen to do. It can show saved or last-used cards,
 * show the total for a SKU, enable or hide each payment choice, open the EPG page or the success
 * screen with an order number, and show the pre-order state.
 */
package ae.quavivik.smiles.devices.device_payment;

import ae.quavivik.smiles.BaseView;
import ae.quavivik.smiles.core.models.devices.SkuDetail;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse;
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse;

public interface DevicePaymentContract$View extends BaseView<DevicePaymentContract$Presenter>{
    void displayCards(GetCreditCardsResponse cardsResponse);

    void displayLastCreditCard(PaymentInfoResponse lastUsedCardResponse);

    void setTotalPrice(SkuDetail skuDetail);

    void enablePointsSelection(boolean enable);

    void hideLastCreditCard();

    void hideAddNewCard();

    void hideCashOnDeliveryLayout();

    void hidePointsLayout();

    void openEPGScreen(String paymentHTML, String trackId, String orderNumber);

    void openSuccessScreen(String amount, String orderNumber);

    void displayPreOrder();
}
