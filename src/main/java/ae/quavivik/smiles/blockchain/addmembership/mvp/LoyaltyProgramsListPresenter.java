/*
 * Loads the member's loyalty programs. loadLoyaltyProgramsList starts the swipe-refresh indicator,
 * sends a membership data request through DigitalRepository on the io scheduler and delivers the
 * result on the main thread. The indicator is cancelled as soon as a response arrives. A code of
 * exactly "200" then goes to the success callback and anything else to failure. dispose() cancels
 * an in-flight load, and any load started afterwards is disposed as soon as it is added.
 */
package ae.quavivik.smiles.blockchain.addmembership.mvp;

import ae.quavivik.smiles.core.models.blockchain.MembershipDataRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class LoyaltyProgramsListPresenter {
    private DigitalRepository digitalRepository;
    private LoyaltyProgramsListContract$View view;
    private CompositeDisposable compositeDisposable;

    public LoyaltyProgramsListPresenter(DigitalRepository digitalRepository, LoyaltyProgramsListContract$View view) {
        this.digitalRepository = digitalRepository;
        this.view = view;

        compositeDisposable = new CompositeDisposable();
    }

    public void dispose() {
        if (null != compositeDisposable) {
            compositeDisposable.dispose();
        }
    }

    public void loadLoyaltyProgramsList() {
        view.loadSwipeRefresh();

        // No fields are set on the request here; it is sent as constructed.
        MembershipDataRequest request = new MembershipDataRequest();

        EspressoIdlingResource.increment();

        compositeDisposable.add(digitalRepository.getMembershipData(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Guarded by isIdleNow, so the Espresso busy counter never drops below idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                    view.cancelSwipeRefresh();

                    if (null != response) {

                        if (null != response.getResponseCode() && response.getResponseCode().equals("200")) {
                            view.onGetLoyaltyProgramsListSuccess(response);
                        } else {
                            view.onGetLoyaltyProgramsListFailure(response.getResponseMessage());
                        }

                    } else {
                        view.onGetLoyaltyProgramsListFailure(view.getGenericErrorMessage());
                    }
                }, e -> {
                    // Errors report the view's generic message, not the exception's text.
                    view.onGetLoyaltyProgramsListFailure(view.getGenericErrorMessage());
                }));
    }
}
