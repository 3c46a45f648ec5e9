/*
 * Fetches conversion history pages and the connected-partner filter list for a screen that
 * implements the history view. Each load method shows the swipe-refresh indicator and builds a
 * request. It then runs the repository call on the IO scheduler and delivers the outcome on the
 * main thread to the view. Both methods add their subscriptions to one shared CompositeDisposable,
 * which dispose cancels, and both wrap the request with the Espresso idling counter.
 */
package ae.quavivik.smiles.blockchain.conversionhistory.mvp;

import ae.quavivik.smiles.core.models.blockchain.ConnectedPartnersRequest;
import ae.quavivik.smiles.core.models.blockchain.ConnectedPartnersResponse;
import ae.quavivik.smiles.core.models.blockchain.ConversionHistoryListRequest;
import ae.quavivik.smiles.core.models.blockchain.ConversionHistoryListResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ConversionHistoryPresenter  {

    private DigitalRepository digitalRepository;
    private ConversionHistoryContract$View view;
    private CompositeDisposable compositeDisposable;

    public ConversionHistoryPresenter(DigitalRepository digitalRepository, ConversionHistoryContract$View view) {
        this.digitalRepository = digitalRepository;
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
    }

    /**
     * Cancels pending loads. A disposed CompositeDisposable disposes anything added later at once,
     * so loads after this call produce no view callbacks.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * pageNo, sortType and partnerCode are copied into the request unchanged; nothing here checks
     * them or fills in defaults.
     */
    public void loadConversionHistoryList(int pageNo, String sortType, String partnerCode) {

        view.loadSwipeRefresh();

        ConversionHistoryListRequest conversionHistoryRequest = new ConversionHistoryListRequest();
        conversionHistoryRequest.setPageNo(pageNo);
        conversionHistoryRequest.setSortType(sortType);
        conversionHistoryRequest.setPartnerCode(partnerCode);

        EspressoIdlingResource.increment();

        compositeDisposable.add(this.digitalRepository.getConversionHistoryList(conversionHistoryRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Decrements only while the resource is busy, so the count raised before
                    // subscribing comes down when the call ends, by success or by error.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(
                        result -> {
                            this.view.cancelSwipeRefresh();
                            if (result != null) {
                                // Success requires the response code to equal the string "200".
                                // Any other code passes the server's message to the failure
                                // callback, and a null response passes the view's generic message.
                                if (result.getResponseCode() != null && result.getResponseCode().equals("200")) {
                                    this.view.onLoadingConversionHistoryListSuccess(result);

                                } else {

                                    this.view.onLoadingConversionHistoryListFailure(result.getResponseMessage());

                                }
                            } else {

                                this.view.onLoadingConversionHistoryListFailure(this.view.getGenericErrorMessage());
                            }

                        },
                        e -> {
                            // A thrown error is reported with the view's generic message, not the
                            // exception's text.
                            this.view.onLoadingConversionHistoryListFailure(this.view.getGenericErrorMessage());
                        }));

    }

    public void loadFilterList() {

        view.loadSwipeRefresh();

        // The partner request is sent with no fields set.
        ConnectedPartnersRequest connectedPartnersRequest = new ConnectedPartnersRequest();

        EspressoIdlingResource.increment();

        compositeDisposable.add(this.digitalRepository.getConnectedPartners(connectedPartnersRequest)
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
                            // Any non-null partner response counts as success, with no
                            // response-code check. A null response or an error goes to the history
                            // list failure callback, since the contract has no separate failure
                            // method for the filter list.
                            if (result != null) {
                                this.view.onLoadingFilterListSuccess(result);

                            } else {
                                this.view.onLoadingConversionHistoryListFailure(this.view.getGenericErrorMessage());
                            }

                        },
                        e -> {
                            this.view.onLoadingConversionHistoryListFailure(this.view.getGenericErrorMessage());
                        }));

    }
}
