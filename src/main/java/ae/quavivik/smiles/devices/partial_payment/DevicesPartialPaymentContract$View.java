/*
 * Screen callbacks for partial payment: showing saved cards, payment info and the last used card,
 * hiding the card options, and opening either the EPG payment page or the success screen.
 */
package ae.quavivik.smiles.devices.partial_payment;

import ae.quavivik.smiles.BaseView;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse;
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse;

public interface DevicesPartialPaymentContract$View extends BaseView<DevicesPartialPaymentContract$Presenter> {
    void displayCards(GetCreditCardsResponse cards);

    void displayLastCreditCard(PaymentInfoResponse cards);

    void hideAddNewCard();

    void hideLastCreditCard();

    void openEPGScreen(String url, String orderNo, String paperFreeOption);

    void openSuccessScreen(String orderNumber, String errorTitle);

    void setPaymentInfo(PaymentInfoResponse getCreditCardsResponse);
}
