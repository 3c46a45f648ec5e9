package ae.quavivik.smiles.gifting.mvp;

import ae.quavivik.smiles.core.models.vouchers.viewvouchergift.ViewVoucherAsGiftRequest;
import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Opens a voucher received as a gift.
 */
public class GiftReceivedPresenter extends BaseActivityPresenter {
    private final GiftReceivedContract$View view;

    public GiftReceivedPresenter(DigitalRepository digitalRepository, GiftReceivedContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    public void viewVoucherAsGift(ViewVoucherAsGiftRequest request) {
        run(digitalRepository.viewVoucherAsGift(request), response -> {
                    if (response == null) {
                        view.onViewVoucherFailure(view.getGenericErrorMessage());
                    } else if (response.getResponseMessage() == null) {
                        view.onViewVoucherSuccess(response);
                    } else {
                        view.onViewVoucherFailure(response.getResponseMessage());
                    }
                }, () -> view.onViewVoucherFailure(view.getGenericErrorMessage()));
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
