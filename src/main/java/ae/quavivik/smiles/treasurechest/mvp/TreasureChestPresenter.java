/*
 * Runs the treasure chest play request and turns its outcome into one of two callbacks on the
 * screen. playTreasureChest shows a progress dialog, subscribes to the repository call, and on
 * every outcome hides the dialog before it calls onPlayTreasureChestSuccess or
 * onPlayTreasureChestFailure. dispose ends pending subscriptions held in the inherited
 * compositeDisposable. The constructor passes the view to the base presenter and also keeps it as
 * a TreasureChestContract$View, so this screen's own callbacks can be called on it.
 */
package ae.quavivik.smiles.treasurechest.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.models.gamification.gettreasurechest.PlayTreasureChestRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Opens one treasure box (the user's selection) and reports the prize, or the failure, to the
 * treasure chest screen.
 */
public class TreasureChestPresenter extends BaseActivityPresenter {

    private final TreasureChestContract$View view;

    public TreasureChestPresenter(DigitalRepository digitalRepository, TreasureChestContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    public void dispose() {
        if (compositeDisposable != null) compositeDisposable.dispose();
    }

    public void playTreasureChest(PlayTreasureChestRequest request) {
        // The idling counter goes up before the request and comes down in doOnTerminate, but only
        // while the resource does not report itself idle.
        EspressoIdlingResource.increment();
        view.showProgressDialog();
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // view callbacks below run.
        compositeDisposable.add(digitalRepository.playTreasureChest(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow())
                        EspressoIdlingResource.decrement();
                })
                .subscribe(response -> {
                    view.hideProgressDialog();
                    // A null response and a non-empty responseMessage both count as failure, and a
                    // null or empty message means success; for example, a message of "" leads to
                    // onPlayTreasureChestSuccess.
                    if (response == null) {
                        view.onPlayTreasureChestFailure(view.getGenericErrorMessage());
                    } else if (TextUtils.isEmpty(response.getResponseMessage())) {
                        view.onPlayTreasureChestSuccess(response);
                    } else {
                        view.onPlayTreasureChestFailure(response.getResponseMessage());
                    }
                }, throwable -> {
                    // An error also hides the dialog first, then shows the generic message.
                    view.hideProgressDialog();
                    view.onPlayTreasureChestFailure(view.getGenericErrorMessage());
                }));
    }
}
