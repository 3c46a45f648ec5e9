/*
 * Registers a share event from the Play & Win tabs on an IO thread and reports success or failure
 * to the view on the main thread. The subscription is added to the base presenter's
 * compositeDisposable, which dispose() ends, and the Espresso idling counter brackets the request.
 */
package ae.quavivik.smiles.playwin.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Registers the share events of the Play & Win tabs.
 */
public class PlayWinFragmentPresenter extends BaseActivityPresenter {

    private final PlayWinFragmentContract.View view;

    public PlayWinFragmentPresenter(DigitalRepository digitalRepository, PlayWinFragmentContract.View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    public void dispose() {
        if (compositeDisposable != null) compositeDisposable.dispose();
    }

    /**
     * Sends a gamification event (a share). Success needs no message and status 204; anything
     * else reaches the view as a failure.
     */
    public void registerEvent(RegisterEventRequest registerEventRequest) {
        // Raised before the request; the terminate step lowers it after either success or error so
        // UI tests stop waiting.
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.registerEvent(registerEventRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // An already idle resource is left alone rather than lowered again.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow())
                        EspressoIdlingResource.decrement();
                })
                .subscribe(registerEventResponse -> {
                    if (registerEventResponse == null) {
                        view.onRegisterEventFailure(view.getGenericErrorMessage());
                    } else if (registerEventResponse.getResponseMessage() != null) {
                        view.onRegisterEventFailure(registerEventResponse.getResponseMessage());
                    } else if (registerEventResponse.getStatus() == 204) {
                        view.onRegisterEventSuccess();
                    } else {
                        view.onRegisterEventFailure(view.getGenericErrorMessage());
                    }
                }, throwable -> view.onRegisterEventFailure(view.getGenericErrorMessage())));
    }
}
