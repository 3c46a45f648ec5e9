/*
 * Callbacks the presenter uses to show device details, the point balance and the last used card.
 * The progress, error and setPresenter calls it also makes come from BaseView.
 */
package ae.quavivik.smiles.devices.sucess;

import ae.quavivik.smiles.BaseView;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse;

public interface SuccessPurchaseContract$View extends BaseView<SuccessPurchaseContract$Presenter>{
    void setDeviceData(Device device);
    void showAvailableBalance(double availableBalance);

    void showLastUsedCard(PaymentInfoResponse paymentInfoResponse);
}
