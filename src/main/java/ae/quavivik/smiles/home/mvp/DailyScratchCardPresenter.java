/*
 * Presenter that sends a play request for a daily scratch card and routes the outcome back to the
 * view. playDailyScratchCard shows progress and builds the request from the stored msisdn and the
 * card id. It runs the call on an io thread and observes results on the main thread. The
 * subscription is added to compositeDisposable so that dispose can cancel it. The Espresso idling
 * counter goes up before the call and down when the stream terminates, which lets UI tests wait
 * for the result.
 */
package ae.quavivik.smiles.home.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.gamification.playdailyscratchcard.PlayDailyScratchCardRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DailyScratchCardPresenter extends BaseActivityPresenter {
    private DailyScratchCardContract$View view;
    public DailyScratchCardPresenter(DigitalRepository digitalRepository, DailyScratchCardContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    public void dispose() {
        if (compositeDisposable != null) compositeDisposable.dispose();
    }

    @Override
    public boolean checkLogoutErrorCode(String errorCode) {
        // Always returns false, so no error code in a response stops the success handler early.
        return false;
    }

    public void playDailyScratchCard(String scratchCardId) {

        view.showProgressDialog();
        PlayDailyScratchCardRequest playDailyScratchCardRequest = new PlayDailyScratchCardRequest();
        playDailyScratchCardRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        playDailyScratchCardRequest.setScratchCardId(scratchCardId);
        // Incremented before subscribing. The terminate hook decrements only while the resource is
        // not idle, so an already idle counter is left alone.
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.playDailyScratchCard(playDailyScratchCardRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(playDailyScratchCardResponse -> {
                            view.hideProgressDialog();
                            if (playDailyScratchCardResponse != null) {
                                if (checkLogoutErrorCode(playDailyScratchCardResponse.getErrorCode())) return;
                                // A null responseMessage counts as success; any non-null message
                                // is passed to the failure callback unchanged.
                                if (playDailyScratchCardResponse.getResponseMessage() == null) {
                                    view.onPlayDailyScratchCardSuccess(playDailyScratchCardResponse);
                                } else {
                                    view.onPlayDailyScratchCardFailure(playDailyScratchCardResponse.getResponseMessage());
                                }
                            } else {
                                // A null response falls back to the view's generic error message.
                                view.onPlayDailyScratchCardFailure(view.getGenericErrorMessage());
                            }
                        },
                        throwable -> {
                            // An error signalled by the repository stream also hides progress and
                            // reports the generic error message.
                            view.hideProgressDialog();
                            view.onPlayDailyScratchCardFailure(view.getGenericErrorMessage());
                        }
                )
        );
    }
}
