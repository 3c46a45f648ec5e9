/*
 * Fetches the travel partner URL for the stored msisdn and reports the result to the view.
 * loadTravelPartnerUrl runs the request on the io scheduler, delivers the result on the main
 * thread, and keeps the subscription in a CompositeDisposable that dispose tears down. An Espresso
 * idling counter is raised before the call and lowered when it ends, so UI tests wait for the
 * request.
 */
package ae.quavivik.smiles.smilesshop.mvp;

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlRequest;
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SmilesShopPresenter {

    private final CompositeDisposable compositeDisposable;

    private final DigitalRepository digitalRepository;

    private final SmilesShopContract$View view;

    public SmilesShopPresenter(DigitalRepository digitalRepository, SmilesShopContract$View view) {
        this.digitalRepository = digitalRepository;
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
    }

    public boolean checkLogoutErrorCode(String errorCode) {
        return false;
    }

    public void dispose() {
        // Disposing cancels any request still in flight, so no callback reaches a view that has
        // gone. A disposed CompositeDisposable also disposes anything added to it later.
        if (compositeDisposable != null) compositeDisposable.dispose();
    }

    public void loadTravelPartnerUrl() {
        GetTravelPartnerUrlRequest request = new GetTravelPartnerUrlRequest();
        request.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        request.setUrlType(2);
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getTravelPartnerUrl(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // The counter is lowered only while it is not already idle, so a termination
                    // that arrives when nothing is counted does not decrement it.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); //Set app as idle.
                    }
                })
                .subscribe((GetTravelPartnerUrlResponse getTravelPartnerUrlResponse) -> {
                            if (getTravelPartnerUrlResponse != null) {
                                if (checkLogoutErrorCode(getTravelPartnerUrlResponse.getErrorCode()))
                                    return;
                                // A null response message marks success. A success with a null or
                                // empty URL is dropped without any view call, and the refresh is
                                // then left running.
                                if (getTravelPartnerUrlResponse.getResponseMessage() == null) {
                                    String url = getTravelPartnerUrlResponse.getUrl();
                                    if (url != null && !url.isEmpty()) {
                                        view.loadURL(url);
                                    }
                                } else {
                                    view.cancelSwipeRefresh();
                                    view.onGetTravelPartnerUrlFailure(getTravelPartnerUrlResponse.getResponseMessage());
                                }
                            } else {
                                // A null response and a stream error both fall back to the view's
                                // generic error message after stopping the refresh.
                                view.cancelSwipeRefresh();
                                view.onGetTravelPartnerUrlFailure(view.getGenericErrorMessage());
                            }
                        },
                        throwable -> {
                            view.cancelSwipeRefresh();
                            view.onGetTravelPartnerUrlFailure(view.getGenericErrorMessage());
                        }));
    }
}
