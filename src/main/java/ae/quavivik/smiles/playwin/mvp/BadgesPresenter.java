/*
 * Fetches the user's badge list with a default request, keeps the progress dialog up until the
 * answer arrives, and routes the result to the badges view on the main thread. The subscription
 * joins the base presenter's compositeDisposable, which dispose() ends, and the Espresso idling
 * counter spans the request.
 */
package ae.quavivik.smiles.playwin.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;
import ae.quavivik.smiles.core.models.gamification.getbadgelist.GetBadgeListRequest;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the badge list of the signed-in user and routes the outcome to the badges tab.
 */
public class BadgesPresenter extends BaseActivityPresenter {

    private final BadgesContract.View view;

    public BadgesPresenter(DigitalRepository digitalRepository, BadgesContract.View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    public void dispose() {
        if (compositeDisposable != null) compositeDisposable.dispose();
    }

    public void getBadgeList() {
        GetBadgeListRequest request = new GetBadgeListRequest();
        EspressoIdlingResource.increment();
        view.showProgressDialog();
        compositeDisposable.add(digitalRepository.getBadgeList(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow())
                        EspressoIdlingResource.decrement();
                })
                .subscribe(response -> {
                    // The dialog is hidden on every outcome, here and in the error handler, before
                    // the view is told.
                    view.hideProgressDialog();
                    if (response == null) {
                        view.onGetBadgeListFailure(view.getGenericErrorMessage());
                    } else if (TextUtils.isEmpty(response.getResponseMessage())) {
                        view.onGetBadgeListSuccess(response);
                    } else {
                        view.onGetBadgeListFailure(response.getResponseMessage());
                    }
                }, throwable -> {
                    view.hideProgressDialog();
                    view.onGetBadgeListFailure(view.getGenericErrorMessage());
                }));
    }
}
