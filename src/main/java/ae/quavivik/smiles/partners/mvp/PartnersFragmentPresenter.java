/*
 * Fetches a page of partners from the repository for a caller-built request and hands the result
 * to the partners-list view. The request runs on an IO thread with results delivered on the main
 * thread, and its subscription is kept in a CompositeDisposable that dispose clears. Unlike the
 * all-partners presenter, it shows no progress dialog and instead stops the view's swipe-refresh
 * indicator when a result or error arrives.
 */
package ae.quavivik.smiles.partners.mvp;

import ae.quavivik.smiles.core.models.settings.getpartnerlist.GetPartnerRequest;
import ae.quavivik.smiles.core.models.settings.getpartnerlist.GetPartnerResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class PartnersFragmentPresenter {

    private CompositeDisposable compositeDisposable;
    private DigitalRepository digitalRepository;
    private PartnersFragmentContract$View view;


    public PartnersFragmentPresenter(DigitalRepository digitalRepository, PartnersFragmentContract$View view) {
        this.digitalRepository = digitalRepository;
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
    }



    /**
     * Remove all any subscription from composite disposable
     */
    public void dispose() {
        if (compositeDisposable != null)
            compositeDisposable.dispose();
    }

    /**
     * The request is passed through as given; language and any paging fields must already be set
     * by the caller.
     */
    public void loadPartnersList(GetPartnerRequest getPartnerRequest){
        // Paired with the guarded decrement in doOnTerminate so UI tests wait until this load
        // finishes.
        EspressoIdlingResource.increment();

        compositeDisposable.add(digitalRepository.getPartnerList(getPartnerRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(
                        response -> {
                            // Stopping the refresh spinner first means it ends on every outcome,
                            // success or failure.
                            view.cancelSwipeRefresh();
                            if(response != null) {
                                // Success requires a null response message; a message means the
                                // server reported an error, which is passed to the view as is.
                                if(response.getResponseMessage() == null) {
                                    view.onGetPartnerListSuccess(response);
                                }else{
                                    view.onGetPartnerListFailure(response.getResponseMessage());
                                }
                            }else{
                                view.onGetPartnerListFailure(view.getGenericErrorMessage());
                            }

                        },
                        throwable -> {
                            // Errors thrown by the stream are shown with the view's generic
                            // message, not the exception text.
                            view.cancelSwipeRefresh();
                            view.onGetPartnerListFailure(view.getGenericErrorMessage());
                        })
        );
    }
}
