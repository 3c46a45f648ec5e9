/*
 * Keeps the device being bought and its selected SKU, and turns repository calls into what the
 * purchase flow needs: linked accounts, resources, payment plans, SmartPay eligibility, order
 * validation and purchase logging. setDevice must run before checkDeviceEligibility or
 * getPaymentPlans, because both read the stored device and SKU. The SmartPay flag is read from
 * shared preferences once, at construction. Eligibility and plans are emitted as
 * Observable<Object>, so subscribers must check what they receive.
 */
package ae.quavivik.smiles.devices.devicepurchase;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.BaseResponse;
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount;
import ae.quavivik.smiles.core.models.billpayment.paymentlinkedaccount.PaymentLinkedAccountRequest;
import ae.quavivik.smiles.core.models.billpayment.paymentlinkedaccount.PaymentLinkedAccountResponse;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.devices.DeviceCheckEligibilityRequest;
import ae.quavivik.smiles.core.models.devices.DevicePaymentOption;
import ae.quavivik.smiles.core.models.devices.DevicesLoggingRequest;
import ae.quavivik.smiles.core.models.devices.SkuDetail;
import ae.quavivik.smiles.core.models.devices.validatedeviceorder.ValidateDeviceOrderRequest;
import ae.quavivik.smiles.core.models.devices.validatedeviceorder.ValidateDeviceOrderResponse;
import ae.quavivik.smiles.core.models.home.resources.ResourceRequest;
import ae.quavivik.smiles.core.models.home.resources.ResourceResponse;
import ae.quavivik.smiles.data.DigitalRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DevicePurchaseBusiness {

    private DigitalRepository mDigitalRepository;

    private Device mDevice;

    /**
     * Set only by setDevice, from the selected SKU the device has at that moment.
     */
    private SkuDetail mSkuDetails;

    /**
     * Fixed at construction. It is true only when SmartPay is enabled and "devices_smartpay" is
     * not among the non-eligible features.
     */
    private boolean smartPayEnabled;

    public DevicePurchaseBusiness(DigitalRepository digitalRepository) {
        this.mDigitalRepository = digitalRepository;
        this.smartPayEnabled = SharedPreferencesManager.getInstance().isSmartPayEnabled() && !SharedPreferencesManager.getInstance().checkNonEligibleFeatures("devices_smartpay");
    }

    /**
     * Only a postpaid account with SmartPay enabled reaches the server. The type is trimmed and
     * compared ignoring case, so " PostPaid " matches. Every other case emits false with no
     * network call.
     */
    public Observable<Object> checkDeviceEligibility(PaymentAccount account) {
        if (account.getAccountType() != null && "postpaid".equalsIgnoreCase(account.getAccountType().trim()) && isSmartPayEnabled()) {

            DeviceCheckEligibilityRequest deviceCheckEligibilityRequest = new DeviceCheckEligibilityRequest();

            deviceCheckEligibilityRequest.setPreorderable(false);
            deviceCheckEligibilityRequest.setDeviceCategory(getDevice().getCategoryId());
            deviceCheckEligibilityRequest.setProductId(getDevice().getProductId());
            // The SKU id is sent only when the device has a selected SKU.
            if (getDevice().getSelectedSkuDetail() != null) {
                deviceCheckEligibilityRequest.setSkuId(getDevice().getSelectedSkuDetail().getSkuId());
            }
            // The demand id comes from the first payment option in the collection's iteration
            // order. A SKU with no options emits false without calling the server. With no stored
            // SKU, the request goes out without sic code or demand id.
            if (mSkuDetails != null) {
                deviceCheckEligibilityRequest.setSicCode(mSkuDetails.getSicCode());
                Collection<DevicePaymentOption> paymentOptions = mSkuDetails.getDevicePaymentOptions();
                if (paymentOptions != null && paymentOptions.size() > 0) {
                    DevicePaymentOption paymentOption = paymentOptions.iterator().next();
                    deviceCheckEligibilityRequest.setDemandId(paymentOption.getDemandId());
                } else {
                    return Observable.just(new Boolean(false));
                }
            }
            // When the response message is "SUCCESS" in any case, the eligible flag is emitted as
            // a Boolean. Otherwise the message itself is emitted, so subscribers may receive a
            // String.
            return mDigitalRepository.checkEligibility(deviceCheckEligibilityRequest).map(deviceCheckEligibilityResponse -> {
                if (deviceCheckEligibilityResponse.getResponseMessage() != null && deviceCheckEligibilityResponse.getResponseMessage().equalsIgnoreCase("SUCCESS")) {
                    return new Boolean(deviceCheckEligibilityResponse.getEligible());
                } else {
                    return deviceCheckEligibilityResponse.getResponseMessage();
                }
            });

        } else {
            return Observable.just(new Boolean(false));
        }
    }

    public SkuDetail getCurrentSkuDetails() {
        return mSkuDetails;
    }

    public Device getDevice() {
        return mDevice;
    }

    /**
     * Sends an empty request; the repository decides the rest.
     */
    public Observable<PaymentLinkedAccountResponse> getPaymentAccounts() {
        PaymentLinkedAccountRequest paymentLinkedAccountRequest = new PaymentLinkedAccountRequest();
        return mDigitalRepository.getPaymentAccounts(paymentLinkedAccountRequest);
    }

    public Observable<Object> getPaymentPlans() {
        // The list is built when a subscriber subscribes, not when this method is called. Any
        // exception thrown while building it reaches the subscriber through onError, for example
        // when the one-time option reads prices from a SKU that is null.
        return Observable.create(emitter -> {
            try {
                List<DevicePaymentOption> devicePaymentOptions = new ArrayList<>();
                // SmartPay plans are added only when the device, the SKU and its options all exist
                // and SmartPay is enabled. The non-eligibility check is repeated here against
                // preferences at subscribe time.
                if (mDevice != null && mSkuDetails != null && mSkuDetails.getDevicePaymentOptions() != null && isSmartPayEnabled()
                        && !SharedPreferencesManager.getInstance().checkNonEligibleFeatures("devices_smartpay")) {
                    // The new list holds the SKU's own option objects, so the VAT prices set below
                    // are stored on those objects.
                    devicePaymentOptions.addAll(mSkuDetails.getDevicePaymentOptions());

                    for (DevicePaymentOption paymentOption : devicePaymentOptions) {
                        // Adds VAT as a percentage of the price: a price of 1000 with 5 percent
                        // VAT gives 1000 + 10 × 5 = 1050.
                        double subTotal = paymentOption.getPrice() + ((paymentOption.getPrice() / 100.0) * getDevice().getVatPercentage());
                        try {
                            paymentOption.setPriceWithVAT(subTotal);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The one-time option is added unless "devices_Standalone" is non-eligible. It is
                // inserted at index 0, so it always comes before the SmartPay plans. Its duration
                // label is the one_time string that logBuyDevices compares against.
                if (!SharedPreferencesManager.getInstance().checkNonEligibleFeatures("devices_Standalone")) {
                    DevicePaymentOption standAlone = new DevicePaymentOption();
                    standAlone.setDuration(mDigitalRepository.getResourceString(R.string.one_time));
                    standAlone.setPrice(mSkuDetails.getPriceWithouthVat());
                    try {
                        standAlone.setPriceWithVAT(mSkuDetails.getPriceWithVat());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    devicePaymentOptions.add(0, standAlone);
                }
                // Emits one list and completes; the list is empty when neither branch added an
                // option.
                emitter.onNext(devicePaymentOptions);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    public Observable<ResourceResponse> getResources() {
        ResourceRequest resourceRequest = new ResourceRequest();
        return mDigitalRepository.getResources(resourceRequest);
    }

    public boolean isSmartPayEnabled() {
        return smartPayEnabled;
    }

    /**
     * Status is always 1. The payment plan is 0 only when paymentSchema exactly equals the
     * one_time resource string, with case significant; any other value, including null, gives 1.
     */
    public Observable<BaseResponse> logBuyDevices(int quantity, String paymentSchema, String correlationId) {
        DevicesLoggingRequest devicesLoggingRequest = new DevicesLoggingRequest();
        devicesLoggingRequest.setCorrelationId(correlationId);
        devicesLoggingRequest.setStatus(1L);
        devicesLoggingRequest.setQuantity((long) quantity);
        devicesLoggingRequest.setPaymentPlan((long) (paymentSchema != null && paymentSchema.equals(mDigitalRepository.getResourceString(R.string.one_time)) ? 0 : 1));
        return mDigitalRepository.logBuyDevices(devicesLoggingRequest);
    }

    public void setDevice(Device device) {
        this.mDevice = device;
        // device must not be null. The SKU is taken from it here and not refreshed later.
        this.mSkuDetails = device.getSelectedSkuDetail();
    }

    public Observable<ValidateDeviceOrderResponse> validateDeviceOrder(ValidateDeviceOrderRequest request) {
        return mDigitalRepository.validateDeviceOrder(request);
    }
}
