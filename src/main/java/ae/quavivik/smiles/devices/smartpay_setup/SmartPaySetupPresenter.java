/*
 * Runs the smart-pay confirmation fetch for the view. It shows progress, runs the business call on
 * the I/O scheduler and delivers the result on the main thread. It then renders a
 * SmartPayConfirmationResponse, or shows any other result's text as an error.
 * setmSmartPhonesBusiness must run before getSmartPayConfirmation, and setupListeners hands this
 * presenter to the view.
 */
package ae.quavivik.smiles.devices.smartpay_setup;

import ae.quavivik.smiles.core.models.devices.SmartPayConfirmationResponse;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SmartPaySetupPresenter implements SmartPaySetupContract$Presenter {
    private SmartPaySetupContract$View mView;
    private CompositeDisposable mSubscriptions;

    private SmartPaySetupBusiness mSmartPhonesBusiness;

    public SmartPaySetupPresenter(SmartPaySetupContract$View smartPaySetupView) {
        mView = smartPaySetupView;
        mSubscriptions = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        // clear disposes the running subscriptions but leaves the container usable, so later
        // fetches can still be added.
        mSubscriptions.clear();
    }

    @Override
    public void getSmartPayConfirmation() {

        mView.showProgressbar();
        // This increment is paired with the decrement in doOnTerminate, so Espresso waits while a
        // fetch is in flight.
        EspressoIdlingResource.increment();
        mSubscriptions.add(mSmartPhonesBusiness.getSmartPayConfirmation().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // The guard skips the decrement when the resource is already idle, which keeps
                    // the counter from going below zero.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(o -> {
                    mView.dismissProgress();
                    // The business returns either the response itself or its message, so the type
                    // decides between rendering and an error dialog.
                    if (o instanceof SmartPayConfirmationResponse)
                        mView.displaySmartPayConfirmationData((SmartPayConfirmationResponse) o);
                    else
                        mView.showErrorDialog(o.toString());
                }, e -> {
                    mView.dismissProgress();
                    mView.showGeneralError();
                }));
    }

    public void setmSmartPhonesBusiness(SmartPaySetupBusiness mSmartPhonesBusiness) {
        this.mSmartPhonesBusiness = mSmartPhonesBusiness;
    }

    public void setupListeners() {
        mView.setPresenter(this);
    }
}
