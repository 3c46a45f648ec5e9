/*
 * Loads this screen's data through the business object and passes the results to the view. Both
 * loads subscribe on the io scheduler, observe on the main thread, and add their subscription to
 * one CompositeDisposable that unSubscribe disposes. Each load increments the Espresso idling
 * counter first and decrements it on termination, so UI tests wait for the work. The business
 * object arrives by method injection after construction, so neither load works before injection
 * has finished.
 */
package ae.quavivik.smiles.devices.sucess;

import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SuccessPurchasePresenter implements SuccessPurchaseContract$Presenter {

    private SuccessPurchaseContract$View view;
    private SuccessPurchaseBusiness successPurchaseBusiness;
    private CompositeDisposable subscriptions;


    @Inject
    public SuccessPurchasePresenter(SuccessPurchaseContract$View view){
        this.view = view;
        subscriptions = new CompositeDisposable();
    }

    /**
     * Called by member injection right after the constructor.
     */
    public void DevicePurchaseBusiness(SuccessPurchaseBusiness succesPayBusiness) {
        this.successPurchaseBusiness =  succesPayBusiness;
    }

    public void getLastUsedCreditCard(){
        view.showProgressbar();
        EspressoIdlingResource.increment();
        subscriptions.add(successPurchaseBusiness.getLastUsedCreditCard().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                }).subscribe(paymentInfoResponse -> {
                    // A non-null response message counts as a failed reply, and nothing is shown
                    // for it. The card is shown only when its number is non-empty, while the
                    // balance is shown for every accepted reply. Progress is dismissed in every
                    // case.
                    if (paymentInfoResponse != null && paymentInfoResponse.getResponseMessage() == null) {
                        if (paymentInfoResponse.getLastUsedCardNum() != null && !paymentInfoResponse.getLastUsedCardNum().isEmpty()) {
                            view.showLastUsedCard(paymentInfoResponse);
                        }

                        view.showAvailableBalance(paymentInfoResponse.getUserAvailablePoints());
                    }
                    view.dismissProgress();
                }, throwable -> {
                    view.dismissProgress();
                    view.showGeneralError();
                }));
    }

    public void setDevice(Device device) {
        EspressoIdlingResource.increment();
        subscriptions.add(successPurchaseBusiness.getDevice(device).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                }).subscribe(device1 -> {
                    view.setDeviceData(device1);
                }, throwable -> {

                }));
    }

    /**
     * As an injected method, this runs after construction and registers the presenter with the
     * view.
     */
    @Inject
    public void setupListeners() {
        view.setPresenter(this);
    }

    /**
     * After dispose, the composite disposes any later additions at once, so loads started after
     * this never deliver.
     */
    @Override
    public void unSubscribe() {
        subscriptions.dispose();
    }

}
