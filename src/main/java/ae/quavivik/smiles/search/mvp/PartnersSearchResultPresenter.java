/*
 * Runs a partner list search for the results screen. searchForPartners shows the swipe refresh,
 * marks the Espresso idling resource busy, and subscribes to the repository call inside a
 * CompositeDisposable created in the constructor. Every outcome stops the refresh and reaches the
 * view as a success callback with the response or a failure callback with a message. dispose
 * cancels any search still in flight, and the presenter cannot run searches afterwards.
 */
package ae.quavivik.smiles.search.mvp;

import ae.quavivik.smiles.core.models.settings.getpartnerlist.GetPartnerRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class PartnersSearchResultPresenter {

    /**
     * The view and repository are set only in the constructor and are dereferenced without checks,
     * so both must be non-null before searchForPartners is called.
     */
    private PartnersSearchResultContract$View view;

    private DigitalRepository digitalRepository;

    private CompositeDisposable compositeDisposable;


    public PartnersSearchResultPresenter(DigitalRepository digitalRepository,
                                         PartnersSearchResultContract$View view) {
        this.digitalRepository = digitalRepository;
        this.view = view;

        this.compositeDisposable = new CompositeDisposable();
    }

    /**
     * Once the container is disposed, RxJava disposes anything added to it immediately, so later
     * searches never deliver results.
     */
    public void dispose() {
        if (this.compositeDisposable != null) {
            this.compositeDisposable.dispose();
        }
    }

    public void searchForPartners(GetPartnerRequest getPartnerRequest) {
        // Each subscribe path below cancels the refresh indicator started here.
        this.view.loadSwipeRefresh();

        //Espresso testing
        EspressoIdlingResource.increment();

        // The request runs on the io scheduler and results arrive on the main thread; subscribeOn
        // applies wherever it sits in the chain. doFinally runs on success, error or disposal, so a
        // search disposed mid-flight still reaches the decrement.
        this.compositeDisposable
                .add(this.digitalRepository.getPartnerList(getPartnerRequest)
                                           .observeOn(AndroidSchedulers.mainThread())
                                           .subscribeOn(Schedulers.io())
                                           .doFinally(() -> {
                                               //Espresso testing
                                               if (!EspressoIdlingResource.getIdlingResource()
                                                                          .isIdleNow()) {
                                                   // The decrement happens only while the resource
                                                   // reports busy, matching the increment made before
                                                   // subscribing.
                                                   EspressoIdlingResource.decrement();
                                               }
                                           })
                                           .subscribe(getPartnerResponse -> {

                                                          // The refresh stops before any branching, so it ends
                                                          // on null, failure and success alike.
                                                          view.cancelSwipeRefresh();
                                                          if (getPartnerResponse != null) {
                                                              // A null response message means success. Any
                                                              // non-null message is treated as an error text and
                                                              // sent to the view unchanged; for example, a message
                                                              // "Invalid" reaches onSearchForPartnersFailure as
                                                              // "Invalid".
                                                              if (getPartnerResponse.getResponseMessage() == null) {
                                                                  this.view.onSearchForPartnersSuccess(getPartnerResponse);
                                                              } else {
                                                                  this.view.onSearchForPartnersFailure(getPartnerResponse.getResponseMessage());
                                                              }
                                                          } else {
                                                              // A null response body gets the same generic message
                                                              // as a thrown error.
                                                              this.view.onSearchForPartnersFailure(this.view.getGenericErrorMessage());
                                                          }
                                                      },
                                                      (throwable) -> {
                                                          // The throwable's own text is not shown; the view's
                                                          // generic message replaces it.
                                                          view.cancelSwipeRefresh();
                                                          this.view.onSearchForPartnersFailure(this.view.getGenericErrorMessage());
                                                      }));
    }
}
