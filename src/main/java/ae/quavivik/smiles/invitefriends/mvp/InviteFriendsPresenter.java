/*
 * Presenter that sends one gamification register event through the repository and reports the
 * result to the view. The request runs on the io scheduler and delivers its outcome on the main
 * thread. An Espresso idling counter is raised for the duration so UI tests wait for it, and
 * dispose cancels calls still in flight.
 */
package ae.quavivik.smiles.invitefriends.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Registers the referral share (event type 7) of the invite friends screen.
 */
public class InviteFriendsPresenter extends BaseActivityPresenter {

    private final InviteFriendsContract.View view;

    public InviteFriendsPresenter(DigitalRepository digitalRepository, InviteFriendsContract.View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    public void dispose() {
        if (compositeDisposable != null) compositeDisposable.dispose();
    }

    /**
     * Success needs no message and status 204; anything else reaches the view as a failure.
     */
    public void registerEvent(RegisterEventRequest registerEventRequest) {
        // Raised before subscribing and lowered in doOnTerminate, which runs on both success and
        // error.
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.registerEvent(registerEventRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Skipping the decrement when the resource is already idle keeps the counter
                    // from going below zero.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow())
                        EspressoIdlingResource.decrement();
                })
                .subscribe(registerEventResponse -> {
                    if (registerEventResponse == null) {
                        view.onRegisterEventFailure(view.getGenericErrorMessage());
                    } else if (registerEventResponse.getResponseMessage() != null) {
                        // A message wins over the status, so a 204 response that carries a message
                        // still reaches the view as a failure with that message.
                        view.onRegisterEventFailure(registerEventResponse.getResponseMessage());
                    } else if (registerEventResponse.getStatus() == 204) {
                        view.onRegisterEventSuccess();
                    } else {
                        view.onRegisterEventFailure(view.getGenericErrorMessage());
                    }
                }, throwable -> view.onRegisterEventFailure(view.getGenericErrorMessage())));
    }
}
