package ae.quavivik.smiles.devices.devicepurchase;

import ae.quavivik.smiles.core.models.devices.DevicePaymentOption;

/**
 * Callback for choosing a device payment option, together with its payment amount id and
 * commitment months.
 */
public interface OnPaymentPlanSelect {
    void selectPaymentPlan(DevicePaymentOption paymentPlan, int paymentAmountId, int commitmentMonths);
}
