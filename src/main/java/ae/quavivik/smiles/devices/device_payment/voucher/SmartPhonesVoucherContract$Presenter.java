/*
 * Marks the voucher presenter type; its methods, including unSubscribe, come through
 * BasePresenter.
 */
package ae.quavivik.smiles.devices.device_payment.voucher;

import ae.quavivik.smiles.BasePresenter;

public interface SmartPhonesVoucherContract$Presenter extends BasePresenter {
}
