/*
 * Requests the earned raffle tickets for a puzzle id on an IO thread and hands the result to the
 * view on the main thread, with the swipe refresh indicator running meanwhile. The subscription
 * joins the base presenter's compositeDisposable, which dispose() ends, and the Espresso idling
 * counter covers the request.
 */
package ae.quavivik.smiles.playwin.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.models.gamification.getearnedtickets.GetEarnedTicketsRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the raffle tickets the user earned for one puzzle (or all, when the id is null).
 */
public class EarnedRaffleTicketsPresenter extends BaseActivityPresenter {

    private final EarnedRaffleTicketsContract.View view;

    public EarnedRaffleTicketsPresenter(DigitalRepository digitalRepository, EarnedRaffleTicketsContract.View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    public void dispose() {
        if (compositeDisposable != null) compositeDisposable.dispose();
    }

    public void getEarnedTickets(String puzzleId) {
        EspressoIdlingResource.increment();
        view.loadSwipeRefresh();
        // The puzzle id goes into the request unchanged, null included.
        compositeDisposable.add(digitalRepository.getEarnedTickets(new GetEarnedTicketsRequest(puzzleId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow())
                        EspressoIdlingResource.decrement();
                })
                .subscribe(response -> {
                    // The refresh indicator stops on every outcome, here and in the error handler,
                    // before any callback.
                    view.cancelSwipeRefresh();
                    if (response == null) {
                        view.onGetEarnedTicketsFailure(view.getGenericErrorMessage());
                    } else if (TextUtils.isEmpty(response.getResponseMessage())) {
                        view.onGetEarnedTicketsSuccess(response);
                    } else {
                        view.onGetEarnedTicketsFailure(response.getResponseMessage());
                    }
                }, throwable -> {
                    view.cancelSwipeRefresh();
                    view.onGetEarnedTicketsFailure(view.getGenericErrorMessage());
                }));
    }
}
