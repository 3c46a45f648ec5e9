package ae.quavivik.smiles.devices.devicepurchase;

import ae.quavivik.smiles.core.models.billpayment.PaymentAccount;

/**
 * Callback for choosing a payment account at an index, with an isOnTime flag.
 */
public interface OnAccountSelect {
    void selectAccount(PaymentAccount account, int index,boolean isOnTime);
}
