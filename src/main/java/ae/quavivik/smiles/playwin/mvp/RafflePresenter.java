/*
 * Loads the current raffle details for the stored MSISDN and app language on an IO thread and
 * routes the result to the raffle view on the main thread, showing the progress dialog until then.
 * The subscription joins the base presenter's compositeDisposable, which dispose() ends, and the
 * Espresso idling counter covers the request.
 */
package ae.quavivik.smiles.playwin.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.gamification.getraffledetails.GetRaffleDetailsRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the current raffle (ticket balance, draw date, purchased tickets) for the raffle tab.
 */
public class RafflePresenter extends BaseActivityPresenter {

    private final RaffleContract.View view;

    public RafflePresenter(DigitalRepository digitalRepository, RaffleContract.View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    public void dispose() {
        if (compositeDisposable != null) compositeDisposable.dispose();
    }

    public void getRaffleDetails() {
        GetRaffleDetailsRequest request = new GetRaffleDetailsRequest();
        // Both MSISDN and language come from preferences at call time, so a language change
        // applies from the next call on.
        request.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        request.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        // Raised before the request; the terminate step lowers it after success or error unless
        // the resource already reports idle.
        EspressoIdlingResource.increment();
        view.showProgressDialog();
        compositeDisposable.add(digitalRepository.getRaffleDetails(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow())
                        EspressoIdlingResource.decrement();
                })
                .subscribe(response -> {
                    // The dialog is hidden on every outcome, here and in the error handler, before
                    // the view gets a callback.
                    view.hideProgressDialog();
                    if (response == null) {
                        view.onGetRaffleDetailsFailure(view.getGenericErrorMessage());
                    } else if (TextUtils.isEmpty(response.getResponseMessage())) {
                        view.onGetRaffleDetailsSuccess(response);
                    } else {
                        view.onGetRaffleDetailsFailure(response.getResponseMessage());
                    }
                }, throwable -> {
                    view.hideProgressDialog();
                    view.onGetRaffleDetailsFailure(view.getGenericErrorMessage());
                }));
    }
}
