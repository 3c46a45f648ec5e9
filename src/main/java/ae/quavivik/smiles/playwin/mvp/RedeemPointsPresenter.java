/*
 * Buys raffle tickets with a request the caller builds and reports the result to the view. Unlike
 * the raffle presenter, it keeps its own repository, view and CompositeDisposable instead of
 * inheriting them. purchaseTickets shows a progress dialog and runs the request on the io
 * scheduler. Back on the main thread it hides the dialog and calls one success or failure
 * callback. dispose ends any request still pending.
 */
package ae.quavivik.smiles.playwin.mvp;

import ae.quavivik.smiles.core.models.gamification.purchasetickets.PurchaseTicketsRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class RedeemPointsPresenter {

    private DigitalRepository digitalRepository;
    private RedeemPointsContract$View view;
    /**
     * Created once in the constructor; after dispose it disposes any new subscription at once, so
     * a disposed presenter cannot start another purchase.
     */
    private CompositeDisposable compositeDisposable;

    public RedeemPointsPresenter(DigitalRepository digitalRepository, RedeemPointsContract$View view) {
        this.digitalRepository = digitalRepository;
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
    }

    public boolean checkLogoutErrorCode(String errorCode) {
        return false;
    }

    public void dispose() {
        if (this.compositeDisposable != null) compositeDisposable.dispose();
    }

    public void purchaseTickets(PurchaseTicketsRequest request) {
        // The Espresso counter goes up before the dialog shows; doOnTerminate below takes it back
        // down unless the resource already reports idle.
        EspressoIdlingResource.increment();
        view.showProgressDialog();
        compositeDisposable.add(digitalRepository.purchaseTickets(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow())
                        EspressoIdlingResource.decrement();
                })
                .subscribe(purchaseTicketsResponse -> {
                    // The dialog is hidden first on both paths, so it is gone before any view
                    // callback runs.
                    view.hideProgressDialog();
                    if (purchaseTicketsResponse != null) {
                        // When this check returns true, no callback fires at all.
                        if (checkLogoutErrorCode(purchaseTicketsResponse.getErrorCode())) {
                            return;
                        }
                        // A null or empty message means success; a non-empty one, such as
                        // "Insufficient points", is passed as the failure text.
                        if (TextUtils.isEmpty(purchaseTicketsResponse.getResponseMessage())) {
                            view.onPurchaseTicketsSuccess(purchaseTicketsResponse);
                        } else {
                            view.onPurchaseTicketsFailure(purchaseTicketsResponse.getResponseMessage());
                        }
                    } else {
                        // A null response is reported with the view's generic error message.
                        view.onPurchaseTicketsFailure(view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    // Stream errors hide the dialog and show the generic message; the throwable is
                    // not passed to the view.
                    view.hideProgressDialog();
                    view.onPurchaseTicketsFailure(view.getGenericErrorMessage());
                })
        );
    }
}
