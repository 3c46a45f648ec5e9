/*
 * View side of the voucher dialog. Beyond the BaseView callbacks, it receives the check response
 * together with the code that was checked.
 */
package ae.quavivik.smiles.devices.device_payment.voucher;

import ae.quavivik.smiles.BaseView;
import ae.quavivik.smiles.core.models.devices.DevicesPromoCodeResponse;

public interface SmartPhonesVoucherContract$View extends BaseView<SmartPhonesVoucherContract$Presenter> {
    void displayVoucherIsValid(DevicesPromoCodeResponse response, String promoCode);
}
