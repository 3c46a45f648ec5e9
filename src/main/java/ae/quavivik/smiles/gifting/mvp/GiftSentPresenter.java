package ae.quavivik.smiles.gifting.mvp;

import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest;
import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the gift sent summary: the gamification event and the bonus points.
 */
public class GiftSentPresenter extends BaseActivityPresenter {
    private final GiftSentContract$View view;

    public GiftSentPresenter(DigitalRepository digitalRepository, GiftSentContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /** Reports a gamification event (the gift was shared). */
    public void registerEvent(RegisterEventRequest request) {
        run(digitalRepository.registerEvent(request), response -> {
                    if (response != null && response.getResponseMessage() == null) {
                        view.onRegisterEventSuccess();
                    } else {
                        view.onRegisterEventFailure(response == null ? view.getGenericErrorMessage() : response.getResponseMessage());
                    }
                }, () -> view.onRegisterEventFailure(view.getGenericErrorMessage()));
    }

    /**
     * Runs one request off the main thread and hands the result to the view on it. The Espresso
     * counter is raised while it runs.
     */
    private <T> void run(Observable<T> request, Consumer<T> onResult, Runnable onError) {
        view.showProgressDialog();
        EspressoIdlingResource.increment();
        compositeDisposable.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                    view.hideProgressDialog();
                    onResult.accept(response);
                }, throwable -> {
                    view.hideProgressDialog();
                    onError.run();
                }));
    }

    public void dispose() {
        compositeDisposable.clear();
    }
}
