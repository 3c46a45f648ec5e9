/*
 * Drives the mega-promo purchase for the welcome screen. buyMegaPromo builds a request from the
 * stored MSISDN and the offer, calls the repository off the main thread, and reports success or
 * failure to the view on the main thread. Every pending call is held in one CompositeDisposable,
 * which dispose cancels.
 */
package ae.quavivik.smiles.welcome.mvp;

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel;
import ae.quavivik.smiles.core.models.welcome.buymegapromo.BuyMegaPromoRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class WelcomePresenter {
    private final CompositeDisposable compositeDisposable;
    private final DigitalRepository digitalRepository;
    private final WelcomeContract$View view;

    public WelcomePresenter(DigitalRepository digitalRepository, WelcomeContract$View view) {
        this.digitalRepository = digitalRepository;
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    public void buyMegaPromo(OfferModel offerModel) {

        // Marks the app busy for Espresso; the matching decrement runs in doOnTerminate whether
        // the call succeeds or fails.
        EspressoIdlingResource.increment();
        view.showProgressDialog();
        BuyMegaPromoRequest buyMegaPromoRequest = new BuyMegaPromoRequest();
        buyMegaPromoRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        // The offer id is copied only when non-empty; otherwise the request keeps whatever default
        // it has.
        if (!TextUtils.isEmpty(offerModel.getOfferId())) {
            buyMegaPromoRequest.setOfferId(offerModel.getOfferId());
        }
        // subscribeOn moves the repository call to the io scheduler regardless of its position in
        // the chain; observeOn delivers results and errors on the main thread so the view can be
        // touched.
        compositeDisposable.add(digitalRepository.buyMegaPromo(buyMegaPromoRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Decrements only while the resource reports busy, so a counter already back
                    // at idle is not lowered again.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(buyMegaPromoResponse -> {
                            view.hideProgressDialog();
                            if (buyMegaPromoResponse != null) {
                                if (checkLogoutErrorCode(buyMegaPromoResponse.getErrorCode())) {
                                    return;
                                }
                                // An empty response message counts as success; any non-empty
                                // message is passed to the view as the failure text.
                                if (TextUtils.isEmpty(buyMegaPromoResponse.getResponseMessage())) {
                                    view.onBuyMegaPromoSuccess(buyMegaPromoResponse);
                                } else {
                                    view.onBuyMegaPromoFailure(buyMegaPromoResponse.getResponseMessage());
                                }
                            } else {
                                view.onBuyMegaPromoFailure(view.getGenericErrorMessage());
                            }
                        },
                        error -> {
                            // Any error from the chain closes the progress dialog and shows the
                            // view's generic message.
                            view.hideProgressDialog();
                            view.onBuyMegaPromoFailure(view.getGenericErrorMessage());
                        }));
    }


    public boolean checkLogoutErrorCode(String errorCode) {
        return false;
    }

    /**
     * Cancels any in-flight purchase; a disposed CompositeDisposable also disposes anything added
     * to it later.
     */
    public void dispose() {
        if (compositeDisposable != null)
            compositeDisposable.dispose();
    }
}
