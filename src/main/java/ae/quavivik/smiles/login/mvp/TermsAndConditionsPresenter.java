/*
 * Fetches the terms-and-conditions page address and gives it or an error message to the view. The
 * request runs on the io scheduler and results come back on the main thread. The swipe-refresh
 * indicator and the idling counter are raised before subscribing and lowered when the stream ends.
 */
package ae.quavivik.smiles.login.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.models.login.termsandconditions.TermsAndConditionsRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the terms-and-conditions page address and hands it to the view.
 */
public class TermsAndConditionsPresenter extends BaseActivityPresenter {

    private final TermsAndConditionsContract.View view;

    public TermsAndConditionsPresenter(DigitalRepository digitalRepository, TermsAndConditionsContract.View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    public void loadTermsAndConditions() {
        view.loadSwipeRefresh();
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getTermsAndConditions(new TermsAndConditionsRequest())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Decrements only while busy, so the count never drops below idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                    view.cancelSwipeRefresh();
                    // Only null is checked, so an empty address still reaches loadURL. A non-null
                    // responseMessage always means failure and becomes the error text.
                    if (response != null && response.getResponseMessage() == null
                            && response.getTermsAndConditionsUrl() != null) {
                        view.loadURL(response.getTermsAndConditionsUrl());
                    } else {
                        view.onGetTermsAndConditionsFailure(response != null && response.getResponseMessage() != null
                                ? response.getResponseMessage() : view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    view.cancelSwipeRefresh();
                    // A thrown error always shows the generic message, not the throwable's text.
                    view.onGetTermsAndConditionsFailure(view.getGenericErrorMessage());
                }));
    }

    /**
     * Requests added after this are disposed at once.
     */
    public void dispose() {
        if (compositeDisposable != null) compositeDisposable.dispose();
    }
}
