/*
 * Turns voucher actions into repository requests: one method checks whether a promo code is valid,
 * the other records a device purchase attempt. Each returns the repository's Observable without
 * subscribing, leaving threading and subscription to the caller.
 */
package ae.quavivik.smiles.devices.device_payment.voucher;

import ae.quavivik.smiles.core.models.base.BaseResponse;
import ae.quavivik.smiles.core.models.devices.DevicesLoggingRequest;
import ae.quavivik.smiles.core.models.devices.DevicesPromoCodeRequest;
import ae.quavivik.smiles.core.models.devices.DevicesPromoCodeResponse;
import ae.quavivik.smiles.data.DigitalRepository;

import io.reactivex.Observable;

public class SmartPhonesVoucherBusiness {
    DigitalRepository mDigitalRepository;
    private final String mCategoryId;

    public SmartPhonesVoucherBusiness(DigitalRepository digitalRepository, String categoryId) {
        mDigitalRepository = digitalRepository;
        mCategoryId = categoryId;
    }

    public Observable<DevicesPromoCodeResponse> checkIsValidVoucher(String promoCode, String correlationId) {
        DevicesPromoCodeRequest request = new DevicesPromoCodeRequest();
        request.setMPromoCode(promoCode);
        // The second argument fills the request's demand id; the presenter passes its demandId
        // here, not its correlationId.
        request.setDemandId(correlationId);
        return mDigitalRepository.checkIsPromoCodeIsValid(request);
    }

    public Observable<BaseResponse> logBuyDevices(String correlationId, String promoCode, int paymentResult) {
        DevicesLoggingRequest devicesLoggingRequest = new DevicesLoggingRequest();
        devicesLoggingRequest.setCorrelationId(correlationId);
        // The status is always 3 whatever the outcome; only the payment result changes from call
        // to call.
        devicesLoggingRequest.setStatus((long) 3);
        devicesLoggingRequest.setPromoCode(promoCode);
        // The int is widened to long. The presenter sends 0 after a check that returned a response
        // and 1 after a check that errored.
        devicesLoggingRequest.setPaymentResult((long)paymentResult);
        return mDigitalRepository.logBuyDevices(devicesLoggingRequest);
    }

}
