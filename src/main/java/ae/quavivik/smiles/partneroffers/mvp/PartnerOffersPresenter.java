/*
 * Fetches partner offers through DigitalRepository and reports the outcome to the view. A request
 * starts only when the stored MSISDN, auth token and device id are all non-empty; otherwise the
 * call returns without touching the view. Each request is held in the inherited
 * compositeDisposable so dispose() can cancel it. While the request is in flight it is counted on
 * the Espresso idling resource.
 */
package ae.quavivik.smiles.partneroffers.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.getpartneroffers.GetPartnerOffersRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PartnerOffersPresenter extends BaseActivityPresenter {

    private PartnerOffersContract$View view;

    public PartnerOffersPresenter(DigitalRepository repository, PartnerOffersContract$View view) {
        super(repository, view);
        this.view = view;
    }

    /**
     * Disposing the composite cancels any pending request. Under RxJava's rules, a request added
     * to the composite after this point is disposed at once instead of running.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Returns false for every code, so the early-return branch in getPartnerOffers is never taken
     * here.
     */
    public boolean checkLogoutErrorCode(String errorCode) {
        return false;
    }

    public void getPartnerOffers(GetPartnerOffersRequest getPartnerOffersRequest) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (!SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                // Marks the app as busy for Espresso before the spinner appears; the matching
                // decrement runs in doOnTerminate.
                EspressoIdlingResource.increment();
                view.loadSwipeRefresh();
                // The repository call runs on the io scheduler and its result is delivered on the
                // main thread, where the view callbacks below are invoked.
                compositeDisposable.add(
                        digitalRepository.getPartnerOffers(getPartnerOffersRequest)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .doOnTerminate(() -> {
                                    // Decrements only while the resource reports busy, never when
                                    // it is already idle.
                                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                        EspressoIdlingResource.decrement();
                                    }
                                })
                                .subscribe(getPartnerOffersResponse -> {
                                    view.disableSwipeRefresh();
                                    if (getPartnerOffersResponse != null) {
                                        if (checkLogoutErrorCode(getPartnerOffersResponse.getErrorCode())) {
                                            return;
                                        } else {
                                            // An empty or null responseMessage marks success; any
                                            // text in it is handed to the view as the failure
                                            // message.
                                            if (TextUtils.isEmpty(getPartnerOffersResponse.getResponseMessage())) {
                                                // success case
                                                view.onGetPartnerOffersSuccess(getPartnerOffersResponse);
                                            } else {
                                                // failure case
                                                view.onGetPartnerOffersFailure(getPartnerOffersResponse.getResponseMessage());
                                            }
                                        }
                                    } else {
                                        // failure case
                                        view.onGetPartnerOffersFailure(view.getGenericErrorMessage());
                                    }
                                }, throwable -> {
                                    // Stream errors, such as a failed network call, stop the
                                    // spinner and show the view's generic error text.
                                    view.disableSwipeRefresh();
                                    // failure case
                                    view.onGetPartnerOffersFailure(view.getGenericErrorMessage());
                                }));
            }
        }
    }

}
