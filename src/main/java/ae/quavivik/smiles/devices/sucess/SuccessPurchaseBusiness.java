/*
 * Supplies data to the presenter. getDevice wraps the given device in an Observable that stores it
 * and emits it once. getLastUsedCreditCard builds a payment info request from the stored account
 * type and returns the repository's Observable for it. The presenter chooses the threads these run
 * on.
 */
package ae.quavivik.smiles.devices.sucess;

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoRequest;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse;
import ae.quavivik.smiles.data.DigitalRepository;

import io.reactivex.Observable;

public class SuccessPurchaseBusiness {

    private Device mDevice;
    private DigitalRepository mDigitalRepository;

    public SuccessPurchaseBusiness(DigitalRepository digitalRepository) {
        this.mDigitalRepository = digitalRepository;
    }

    public Observable<Device> getDevice(Device device){
        return Observable.create(e -> {
            // mDevice is set on each subscription, on the subscribing thread, not when getDevice
            // is called.
            mDevice = device;
            e.onNext(device);
            e.onComplete();
        });
    }

    public Observable<PaymentInfoResponse> getLastUsedCreditCard() {
        PaymentInfoRequest paymentInfoRequest = new PaymentInfoRequest();
        paymentInfoRequest.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        paymentInfoRequest.setPaymentItemType(8);
        return mDigitalRepository.getPaymentInfo(paymentInfoRequest);
    }

}
