/*
 * Loads birthday offers for the gift screen and reports the outcome to its view. getBirthDayOffers
 * runs the repository call on an IO thread and delivers results on the Android main thread. It
 * also tracks the request in the Espresso idling counter. The subscription is added to the
 * inherited CompositeDisposable, which dispose() clears.
 */
package ae.quavivik.smiles.birthday.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.home.getbirthdayoffers.GetBirthDayOffersRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BirthDayGiftsPresenter extends BaseActivityPresenter {
    private BirthDayGiftsContract$View view;

    public BirthDayGiftsPresenter(DigitalRepository digitalRepository, BirthDayGiftsContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public void getBirthDayOffers(final GetBirthDayOffersRequest getBirthDayOffersRequest) {
        // Returns without touching the view when any stored login value (msisdn, auth token or
        // device id) is empty, so no spinner is shown for a request that is never sent.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                || SharedPreferencesManager.getInstance().getAuthToken().isEmpty()
                || SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }
        view.loadSwipeRefresh();
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getBirthDayOffers(getBirthDayOffersRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Decrements only while the idling resource reports busy, pairing with the
                    // increment made before subscribing.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                            view.cancelSwipeRefresh();
                            if (response != null) {
                                // A response carrying a non-null message is treated as a failure,
                                // and that message is shown. A null response falls back to the
                                // generic error, as does any thrown error in the handler below.
                                if (response.getResponseMessage() == null) {
                                    view.onGetBirthDayOffersSuccess(response);
                                } else {
                                    view.onGetBirthDayOffersFailure(response.getResponseMessage());
                                }
                            } else {
                                view.onGetBirthDayOffersFailure(view.getGenericErrorMessage());
                            }
                        }
                        , throwable -> {
                            view.cancelSwipeRefresh();
                            view.onGetBirthDayOffersFailure(view.getGenericErrorMessage());
                        }));
    }
}
