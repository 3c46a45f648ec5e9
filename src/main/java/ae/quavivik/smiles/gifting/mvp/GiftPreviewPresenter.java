package ae.quavivik.smiles.gifting.mvp;

import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest;
import ae.quavivik.smiles.core.models.vouchers.sendvouchergift.SendVoucherAsGiftRequest;
import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the voucher as a gift, then reports the gamification event and the bonus points.
 */
public class GiftPreviewPresenter extends BaseActivityPresenter {
    private final GiftPreviewContract$View view;

    public GiftPreviewPresenter(DigitalRepository digitalRepository, GiftPreviewContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    public void sendVoucherAsGift(SendVoucherAsGiftRequest request) {
        run(digitalRepository.sendVoucherAsGift(request), response -> {
                    if (response == null) {
                        view.onSendVoucherFailure(view.getGenericErrorMessage());
                    } else if (response.getResponseMessage() == null) {
                        view.onSendVoucherSuccess(response);
                    } else {
                        view.onSendVoucherFailure(response.getResponseMessage());
                    }
                }, () -> view.onSendVoucherFailure(view.getGenericErrorMessage()));
    }

    /** Reports a gamification event; its result is not shown. */
    public void registerEvent(RegisterEventRequest request) {
        compositeDisposable.add(digitalRepository.registerEvent(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { }, throwable -> { }));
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
