/*
 * Presenter for the membership list fragment that loads membership data and shows the list only
 * when linked partners exist. Like the landing presenter, it runs the repository call on the IO
 * scheduler and delivers results on the main thread. Each call is bracketed by the Espresso idling
 * resource, and its subscription is kept in a CompositeDisposable that dispose cancels. Every
 * outcome ends the swipe refresh.
 */
package ae.quavivik.smiles.blockchain.landing.mvp;

import ae.quavivik.smiles.core.models.blockchain.MembershipDataRequest;
import ae.quavivik.smiles.core.models.blockchain.MembershipDataResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class MembershipListPresenter {

    private DigitalRepository digitalRepository;
    private MembershipListContract$View view;
    private CompositeDisposable compositeDisposable;

    public MembershipListPresenter(DigitalRepository digitalRepository, MembershipListContract$View view) {
        this.digitalRepository = digitalRepository;
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
    }

    public void dispose(){
        if(compositeDisposable != null){
            compositeDisposable.dispose();
        }
    }

    /**
     * Sends an empty membership data request; unlike the landing presenter, there is no
     * landing-page branch here, and any unusable result becomes a failure.
     */
    public void loadMembershipLandingPageDetails() {

        MembershipDataRequest request = new MembershipDataRequest();

        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getMembershipData(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                    // Swipe refresh is cancelled before branching, so it stops for every response,
                    // including a null one.
                    view.cancelSwipeRefresh();
                    if (response != null) {
                        if (response.getResponseCode().equals("200")) {
                            // On a "200" code, an empty or missing partner list is reported with
                            // the generic error, not shown as an empty list. A non-200 code passes
                            // the server's message to the failure callback instead.
                            if (response.getLinkedPartners() != null && !response.getLinkedPartners().isEmpty()) {
                                view.showMyMembershipListPage(response);
                            } else {
                                view.onGetMembershipLandingPageDetailsFailure(view.getGenericErrorMessage());
                            }
                        } else {
                            view.onGetMembershipLandingPageDetailsFailure(response.getResponseMessage());
                        }
                    } else {
                        view.onGetMembershipLandingPageDetailsFailure(view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    view.cancelSwipeRefresh();
                    view.onGetMembershipLandingPageDetailsFailure(view.getGenericErrorMessage());
                }));

    }

}
