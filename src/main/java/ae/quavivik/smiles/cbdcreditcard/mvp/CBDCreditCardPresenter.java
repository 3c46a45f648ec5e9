/*
 * Presenter that loads the signed-in user's CBD details and hands the result to the view, driving
 * the swipe refresh indicator around the call. The load runs only when the stored msisdn, auth
 * token and device id are all non-empty; otherwise it returns without touching the view. The call
 * runs on the IO scheduler, reports on the main thread, and its subscription is held until
 * dispose.
 */
package ae.quavivik.smiles.cbdcreditcard.mvp;

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class CBDCreditCardPresenter {
    private final DigitalRepository digitalRepository;
    private final CBDCreditCardContract$View view;
    private final CompositeDisposable compositeDisposable;

    public CBDCreditCardPresenter(DigitalRepository digitalRepository, CBDCreditCardContract$View v) {
        this.digitalRepository = digitalRepository;
        this.view = v;
        compositeDisposable = new CompositeDisposable();
    }


    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public void loadUserCBDDetails() {
        // An empty msisdn or auth token ends the load silently: no refresh indicator starts and no
        // callback reaches the view.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            return;
        }

        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }

        view.loadSwipeRefresh();
        // The request is sent with no fields set here.
        UserCBDDetailsRequest userCBDDetailsRequest = new UserCBDDetailsRequest();
        // use ctr to indicate working work
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getUserCBDDetails(userCBDDetailsRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // Set app as idle.
                    }
                })
                .subscribe(response -> {
                            view.cancelSwipeRefresh();
                            // A null response maps to the generic message, a null response message
                            // to success, and any other message to failure with that text.
                            if (response != null) {
                                if (response.getResponseMessage() == null) {
                                    view.onGetUserCBDDetailsSuccess(response);
                                } else {
                                    view.onGetUserCBDDetailsFailure(response.getResponseMessage());
                                }
                            } else {
                                view.onGetUserCBDDetailsFailure(view.getGenericErrorMessage());
                            }
                        },
                        throwable -> {
                            // Any stream error reports the generic message through the failure
                            // callback.
                            view.onGetUserCBDDetailsFailure(view.getGenericErrorMessage());
                        }));
    }
}
