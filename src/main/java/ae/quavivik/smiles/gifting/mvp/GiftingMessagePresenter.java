/*
 * Loads gift customisation backgrounds for a view through the repository and reports the outcome
 * back to that view. getGiftCustomiseBackground shows a progress dialog and subscribes to the
 * repository call on an I/O thread. On the main thread it then hides the dialog and calls the
 * view's success callback or its failure callback, never both. Each subscription is held in a
 * shared CompositeDisposable, which dispose cancels when the owner is torn down.
 */
package ae.quavivik.smiles.gifting.mvp;

import ae.quavivik.smiles.core.models.vouchers.giftcustomisebackground.GetGiftCustomiseBackgroundRequest;
import ae.quavivik.smiles.core.models.vouchers.giftcustomisebackground.GetGiftCustomiseBackgroundResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class GiftingMessagePresenter {

    protected DigitalRepository digitalRepository;
    protected CompositeDisposable compositeDisposable;
    private GiftingMessageContract$View view;

    public GiftingMessagePresenter(DigitalRepository digitalRepository, GiftingMessageContract$View view) {
        this.digitalRepository = digitalRepository;
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    public boolean checkLogoutErrorCode(String errorCode) {
        return false;
    }

    /**
     * Cancels in-flight requests. RxJava disposes anything added to a CompositeDisposable after
     * this, so a load started later ends at once.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }


    public void getGiftCustomiseBackground() {
        view.showProgressDialog();
        GetGiftCustomiseBackgroundRequest request = new GetGiftCustomiseBackgroundRequest();
        // Marks the app busy for Espresso tests; the matching decrement happens in doOnTerminate,
        // which runs on success or error.
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getGiftCustomiseBackground(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                            // Skipped when the resource is already idle, so the counter cannot be
                            // driven below zero.
                            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                EspressoIdlingResource.decrement();
                            }
                        }
                )
                .subscribe((GetGiftCustomiseBackgroundResponse response) -> {
                            view.hideProgressDialog();
                            if (response != null) {
                                if (checkLogoutErrorCode(response.getErrorCode()))
                                    return;
                                if (response.getResponseMessage() == null) {
                                    view.onGetGiftCustomiseBackgroundSuccess(response);
                                } else {
                                    view.onGetGiftCustomiseBackgroundFailure(response.getResponseMessage());
                                }
                            } else {
                                view.onGetGiftCustomiseBackgroundFailure(view.getGenericErrorMessage());
                            }
                        },
                        throwable -> {
                            view.hideProgressDialog();
                            view.onGetGiftCustomiseBackgroundFailure(view.getGenericErrorMessage());
                        }));
    }
}
