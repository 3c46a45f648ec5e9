/*
 * Loads the FAQ list and routes the outcome to the view. loadFAQs shows the swipe-refresh
 * indicator and fetches on an IO thread. On the main thread it hides the indicator and calls
 * exactly one success or failure callback. Each request is tracked in the Espresso idling counter
 * and in the shared composite disposable that dispose() clears.
 */
package ae.quavivik.smiles.helpandsupport.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.models.settings.getfaqs.GetFAQsRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FAQActivityPresenter extends BaseActivityPresenter {

    private FAQActivityContract$View view;

    public FAQActivityPresenter(DigitalRepository digitalRepository, FAQActivityContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * Cancels every pending request; a disposed CompositeDisposable immediately disposes anything
     * added later, so call this only when the screen is torn down.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public void loadFAQs() {
        view.loadSwipeRefresh();

        GetFAQsRequest requestModel = new GetFAQsRequest();

        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getFAQs(requestModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Decrements only when the counter is not already idle, which keeps it from
                    // going below zero.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                            view.cancelSwipeRefresh();
                            if (response != null) {
                                // A non-null response message means the server reported an error:
                                // a message "X" becomes onGetFAQsFailure("X"), while a null
                                // message counts as success.
                                if (response.getResponseMessage() == null) {
                                    view.onGetFAQsSuccess(response);
                                } else {
                                    view.onGetFAQsFailure(response.getResponseMessage());
                                }
                            } else {
                                view.onGetFAQsFailure(view.getGenericErrorMessage());
                            }
                        },
                        throwable -> {
                            view.cancelSwipeRefresh();
                            view.onGetFAQsFailure(view.getGenericErrorMessage());
                        }));
    }

}
