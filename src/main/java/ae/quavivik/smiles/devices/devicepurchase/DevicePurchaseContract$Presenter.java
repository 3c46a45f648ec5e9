/*
 * Declares the operations a device purchase presenter offers its view, on top of BasePresenter.
 * Every method except isSmartPayEnabled returns void. DevicePurchaseContract$View declares
 * callbacks such as displayAccounts, displayPaymentPlans and onValidateDeviceOrderResult that
 * carry the data these requests concern.
 */
package ae.quavivik.smiles.devices.devicepurchase;

import ae.quavivik.smiles.BasePresenter;
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount;
import ae.quavivik.smiles.core.models.devices.DeviceCheckAvailabilityResponse;
import ae.quavivik.smiles.core.models.devices.validatedeviceorder.ValidateDeviceOrderRequest;

/**
 * What the device purchase presenter does for its view: availability, eligibility, accounts and order validation.
 */
public interface DevicePurchaseContract$Presenter extends BasePresenter {
    void checkAvailability(DeviceCheckAvailabilityResponse availabilityResponse, PaymentAccount defaultAccount);

    void checkEligibility(int maxSmartPayAvailability, PaymentAccount account);

    void getAccounts();

    void getDeviceSpecifications();

    void getPaymentPlans();

    void getResources();

    boolean isSmartPayEnabled();

    void logBuyDevices(int thId, String messageText, String additionalInfo);

    void setupListeners();

    void validateDeviceOrder(ValidateDeviceOrderRequest request);
}
