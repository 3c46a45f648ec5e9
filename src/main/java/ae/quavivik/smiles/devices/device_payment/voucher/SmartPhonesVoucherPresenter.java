/*
 * Runs the voucher check and its logging on the io scheduler and delivers results on the main
 * thread. A check first shows progress and raises the idling counter. When the check ends, the
 * counter is lowered again, a log call records the outcome, and the view receives either the
 * response or a general error. All requests share one CompositeDisposable, which unSubscribe
 * clears.
 */
package ae.quavivik.smiles.devices.device_payment.voucher;

import ae.quavivik.smiles.core.models.base.BaseResponse;
import ae.quavivik.smiles.core.models.devices.DevicesPromoCodeResponse;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SmartPhonesVoucherPresenter implements SmartPhonesVoucherContract$Presenter {
    private SmartPhonesVoucherBusiness mSmartPhonesBusiness;
    private SmartPhonesVoucherContract$View mView;
    private CompositeDisposable mSubscriptions;

    public SmartPhonesVoucherPresenter(SmartPhonesVoucherContract$View view) {
        mView = view;
        mSubscriptions = new CompositeDisposable();
    }

    public void setmSmartPhonesBusiness(SmartPhonesVoucherBusiness smartPhonesBusiness) {
        this.mSmartPhonesBusiness = smartPhonesBusiness;
    }

    public void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        // clear disposes the current requests but leaves the container usable for later calls,
        // unlike dispose.
        mSubscriptions.clear();
    }

    public void checkIsValidVoucher(String promoCode, String correlationId, String demandId) {
        mView.showProgressbar();
        EspressoIdlingResource.increment();

        mSubscriptions.add(mSmartPhonesBusiness.checkIsValidVoucher(promoCode, demandId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // Set app as idle.
                    }
                })
                .subscribe(devicesPromoCodeResponse -> {
                    // Any response counts as success for logging, with result 0, even when the
                    // code turns out invalid; the view decides validity from the response.
                    logBuyDevices(correlationId, promoCode, 0);
                    mView.displayVoucherIsValid(devicesPromoCodeResponse, promoCode);
                    mView.dismissProgress();
                }, throwable -> {
                    // Any error from the check logs result 1, then the view shows its general
                    // error dialog.
                    logBuyDevices(correlationId, promoCode, 1);
                    mView.showGeneralError();
                    mView.dismissProgress();
                }));
    }

    public void logBuyDevices(String correlationId, String promoCode, int paymentResult) {
        EspressoIdlingResource.increment();

        // Fire and forget: both handlers are empty, so a failed log never reaches the user.
        // Supplying an error handler at all keeps RxJava from passing the error to its global
        // handler.
        mSubscriptions.add(mSmartPhonesBusiness.logBuyDevices(correlationId, promoCode, paymentResult)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // Set app as idle.
                    }
                })
                .subscribe(baseResponse -> {

                }, throwable -> {

                }));
    }
}
