/*
 * Loads the current user's raffle results and passes the outcome to the view. loadRaffleResults
 * builds a request from the stored msisdn and app language, runs it on the io scheduler and
 * handles the response on the main thread. There it stops the swipe-refresh indicator and then
 * calls exactly one success or failure callback. The subscription goes into the inherited
 * compositeDisposable, which dispose clears.
 */
package ae.quavivik.smiles.playwin.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.gamification.getraffleresults.GetRaffleResultsRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RaffleResultsPresenter extends BaseActivityPresenter {

    private RaffleResultsContract$View view;

    public RaffleResultsPresenter(DigitalRepository digitalRepository, RaffleResultsContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * Once a CompositeDisposable is disposed, RxJava disposes anything added to it later straight
     * away, so loads started after this deliver nothing.
     */
    public void dispose() {
        if (this.compositeDisposable != null) compositeDisposable.dispose();
    }

    public void loadRaffleResults() {
        view.loadSwipeRefresh();
        GetRaffleResultsRequest request = new GetRaffleResultsRequest();
        request.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        request.setLang(SharedPreferencesManager.getInstance().getAppLanguage());

        // Marks the app busy for Espresso; the matching decrement runs when the request ends with
        // a result or an error.
        EspressoIdlingResource.increment();
        // subscribeOn acts on the source wherever it sits in the chain, so the request runs on io
        // while observeOn moves the callbacks to the main thread.
        compositeDisposable.add(digitalRepository
                .getRaffleResults(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Skips the decrement when the resource already reports idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow())
                        EspressoIdlingResource.decrement();
                })
                .subscribe(getRaffleResultsResponse -> {
                    view.cancelSwipeRefresh();
                    // A null response is never passed on; the view gets its own generic error
                    // message instead.
                    if (getRaffleResultsResponse != null) {
                        // A null or empty message counts as success.
                        if (TextUtils.isEmpty(getRaffleResultsResponse.getResponseMessage())) {
                            view.onGetRaffleResultsSuccess(getRaffleResultsResponse);
                        } else {
                            // Any non-empty server message, such as "No draw yet", becomes the
                            // failure text shown to the user.
                            view.onGetRaffleResultsFailure(getRaffleResultsResponse.getResponseMessage());
                        }
                    } else {
                        view.onGetRaffleResultsFailure(view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    // Stream errors, such as network failures, also stop the refresh; the view
                    // gets the generic message and never sees the throwable.
                    view.cancelSwipeRefresh();
                    view.onGetRaffleResultsFailure(view.getGenericErrorMessage());
                })
        );

    }

}
