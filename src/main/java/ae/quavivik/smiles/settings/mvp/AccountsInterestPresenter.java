/*
 * Loads and saves the user's interest selections through DigitalRepository and reports each
 * outcome to an AccountsInterestContract$View. Both requests run on an io thread, deliver results
 * on the main thread and keep the Espresso idling counter raised until they terminate. Each
 * subscription goes into the inherited compositeDisposable, which dispose() clears.
 */
package ae.quavivik.smiles.settings.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.getinterests.GetInterestsRequest;
import ae.quavivik.smiles.core.models.settings.getinterests.GetInterestsResponse;
import ae.quavivik.smiles.core.models.settings.updateinterests.UpdateInterestsRequest;
import ae.quavivik.smiles.core.models.settings.updateinterests.UpdateInterestsResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AccountsInterestPresenter extends BaseActivityPresenter {

    private AccountsInterestContract$View view;

    public AccountsInterestPresenter(DigitalRepository digitalRepository, AccountsInterestContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * Always false here, so the logout return in both response callbacks never fires.
     */
    @Override
    public boolean checkLogoutErrorCode(String errorCode){
        return false;
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later at once, so a request
     * started after this call is cancelled immediately.
     */
    public void dispose() {
        if (compositeDisposable != null) compositeDisposable.dispose();
    }

    /**
     * Needs a stored MSISDN, auth token and device ID. If any is empty it returns with no request
     * and no view callback, so the swipe-refresh indicator is left running.
     */
    public void getInterestServices() {
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty())
            return;
        else if (SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
            return;
        else if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;
        GetInterestsRequest getInterestsRequest = new GetInterestsRequest();
        getInterestsRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        getInterestsRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        // Raised only after the guard, so an early return leaves the idling counter untouched.
        EspressoIdlingResource.increment();

        // subscribeOn applies to the whole chain wherever it sits, so the request runs on io while
        // observeOn brings the callbacks to the main thread.
        compositeDisposable.add(digitalRepository.getInterests(getInterestsRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(()->{
                    // doOnTerminate runs on success or error but not on dispose; the idle check
                    // skips the decrement when the resource already reports idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(getInterestsResponse -> {
                            view.cancelSwipeRefresh();
                            if (getInterestsResponse != null) {
                                if (checkLogoutErrorCode(getInterestsResponse.getErrorCode()))
                                    return;
                                // A null or empty message means success. For example, "" calls
                                // onGetInterestsSuccess, while "Service unavailable" is passed to
                                // onGetInterestsFailure unchanged.
                                if (TextUtils.isEmpty(getInterestsResponse.getResponseMessage())) {
                                    view.onGetInterestsSuccess(getInterestsResponse);
                                } else {
                                    view.onGetInterestsFailure(getInterestsResponse.getResponseMessage());
                                }
                            } else {
                                view.onGetInterestsFailure(view.getGenericErrorMessage());
                            }
                        },
                        throwable -> {
                            view.cancelSwipeRefresh();
                            view.onGetInterestsFailure(view.getGenericErrorMessage());
                        }));
    }


    /**
     * Sends a caller-built request with no preference checks and shows a progress dialog, which is
     * hidden on every response or error path.
     */
    public void updateInterestServices(UpdateInterestsRequest updateInterestsRequest) {
        EspressoIdlingResource.increment();
        view.showProgressDialog();
        compositeDisposable.add(digitalRepository.updateInterests(updateInterestsRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(()->{
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(updateInterestsResponse -> {
                            view.hideProgressDialog();
                            if (updateInterestsResponse != null) {
                                if (checkLogoutErrorCode(updateInterestsResponse.getErrorCode()))
                                    return;
                                // Only status 204 is success, whatever the message. Status 200
                                // with an empty message gives the generic failure, and status 200
                                // with message "X" passes "X" to the failure callback.
                                if (updateInterestsResponse.getStatus() == 204) {
                                    view.onUpdateInterestsSuccess(updateInterestsResponse);
                                } else if (TextUtils.isEmpty(updateInterestsResponse.getResponseMessage())) {
                                    view.onUpdateInterestsFailure(view.getGenericErrorMessage());
                                } else {
                                    view.onUpdateInterestsFailure(updateInterestsResponse.getResponseMessage());
                                }
                            } else {
                                view.onUpdateInterestsFailure(view.getGenericErrorMessage());
                            }
                        },
                        throwable -> {
                            view.hideProgressDialog();
                            view.onUpdateInterestsFailure(view.getGenericErrorMessage());
                        }));
    }


}
