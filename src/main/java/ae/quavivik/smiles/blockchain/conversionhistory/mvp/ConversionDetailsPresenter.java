/*
 * Loads the details of one conversion transaction for a screen that implements the details view. A
 * call to loadTransactionDetails shows both loading indicators and builds a request from three
 * identifiers. It runs the repository call on the IO scheduler and delivers the outcome on the
 * main thread to the view's success or failure callback. Each subscription joins one shared
 * CompositeDisposable, which dispose cancels. An Espresso idling counter goes up for each call and
 * comes down when the call ends.
 */
package ae.quavivik.smiles.blockchain.conversionhistory.mvp;

import ae.quavivik.smiles.core.models.blockchain.ConversionDetailsRequest;
import ae.quavivik.smiles.core.models.blockchain.ConversionDetailsResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ConversionDetailsPresenter {

    private DigitalRepository digitalRepository;
    private ConversionDetailsContract$View view;
    private CompositeDisposable compositeDisposable;

    public ConversionDetailsPresenter(DigitalRepository digitalRepository, ConversionDetailsContract$View view) {
        this.digitalRepository = digitalRepository;
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
    }

    /**
     * Cancels any load still running. A disposed CompositeDisposable also disposes anything added
     * to it later straight away, so loads started after this call never reach the view.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public void loadTransactionDetails(String sourceTransactionId, String sourcePartnerCode, String targetPartnerCode) {

        view.loadSwipeRefresh();
        view.showProgressDialog();

        ConversionDetailsRequest conversionDetailsRequest = new ConversionDetailsRequest();

        conversionDetailsRequest.setSourceTransactionId(sourceTransactionId);
        conversionDetailsRequest.setSourcePartnerCode(sourcePartnerCode);
        conversionDetailsRequest.setTargetPartnerCode(targetPartnerCode);

        // Raised before subscribing so UI tests wait for the request. The matching decrement in
        // doOnTerminate runs on both success and error, and is skipped when the resource already
        // reports idle.
        EspressoIdlingResource.increment();

        compositeDisposable.add(this.digitalRepository.getTransactionDetails(conversionDetailsRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(
                        result -> {
                            this.view.cancelSwipeRefresh();
                            this.view.hideProgressDialog();
                            // Only a non-null response whose code is the string "200" counts as
                            // success. Any other code passes the server's own message to the
                            // failure callback, and a null response falls back to the view's
                            // generic text.
                            if (result != null) {
                                if (result.getResponseCode() != null && result.getResponseCode().equals("200")) {
                                    this.view.onLoadingTransactionDetailsSuccess(result);

                                } else {

                                    this.view.onLoadingTransactionDetailsFailure(result.getResponseMessage());

                                }
                            } else {

                                this.view.onLoadingTransactionDetailsFailure(this.view.getGenericErrorMessage());
                            }

                        },
                        e -> {
                            this.view.cancelSwipeRefresh();
                            this.view.hideProgressDialog();
                            this.view.onLoadingTransactionDetailsFailure(this.view.getGenericErrorMessage());
                        }));

    }
}
