/*
 * getDevices shows progress, subscribes to the business's device Observable on an IO thread and
 * delivers the result to the view on the main thread. The view then gets either the list, an error
 * dialog or a general error. Subscriptions go into one CompositeDisposable that unSubscribe
 * clears.
 */
package ae.quavivik.smiles.devices.smart_phones;

import ae.quavivik.smiles.util.EspressoIdlingResource;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the devices of one category for the list screen. The view comes in through the
 * constructor; the business object arrives later through setter injection.
 */
public class SmartPhonesPresenter implements SmartPhonesContract$Presenter {

    private SmartPhonesContract$View mView;

    private CompositeDisposable mSubscriptions;

    private SmartPhonesBusiness mSmartPhonesBusiness;

    @Inject
    public SmartPhonesPresenter(SmartPhonesContract$View mView) {
        this.mView = mView;
        this.mSubscriptions = new CompositeDisposable();
    }

    @Override
    public void getDevices() {
        mView.showProgressbar();
        // The idling counter is raised before the request; doOnTerminate lowers it when the stream
        // completes or errors.
        EspressoIdlingResource.increment();
        mSubscriptions.add(mSmartPhonesBusiness.getDevices()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Decrementing only when not idle keeps the counter from dropping below zero.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(getDevicesResponse -> {
                    mView.dismissProgress();
                    // Success needs both a null message and a non-null list. For example, a
                    // message together with devices, or null for both, goes to showErrorDialog
                    // with that message, which may be null.
                    if (getDevicesResponse.getResponseMessage() == null && getDevicesResponse.getDevices() != null) {
                        mView.displayDevices(getDevicesResponse.getDevices());
                    } else {
                        mView.showErrorDialog(getDevicesResponse.getResponseMessage());
                    }
                }, throwable -> {
                    mView.dismissProgress();
                    mView.showGeneralError();
                }));
    }

    @Inject
    public void setmSmartPhonesBusiness(SmartPhonesBusiness mSmartPhonesBusiness) {
        this.mSmartPhonesBusiness = mSmartPhonesBusiness;
    }

    @Inject
    public void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        // clear disposes pending requests but leaves the CompositeDisposable usable, so getDevices
        // can be called again afterward.
        mSubscriptions.clear();
    }
}
