/*
 * Loads partner categories and the filters of one category from the repository and reports each
 * outcome to the all-partners view. Each load shows a progress dialog, builds a request tagged
 * with the stored app language, and subscribes on an IO thread while delivering results on the
 * main thread. Every subscription goes into one shared CompositeDisposable, so dispose ends all
 * pending loads at once. The Espresso idling counter is raised before each request and lowered
 * when it terminates, which lets UI tests wait for the network call.
 */
package ae.quavivik.smiles.partners.mvp;

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.getpartnercategories.GetPartnerCategoriesRequest;
import ae.quavivik.smiles.core.models.settings.getpartnercategories.GetPartnerCategoriesResponse;
import ae.quavivik.smiles.core.models.settings.getpartnerfilters.GetPartnerFiltersRequest;
import ae.quavivik.smiles.core.models.settings.getpartnerfilters.GetPartnerFiltersResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class AllPartnersActivityPresenter {

    /**
     * Holds every live request subscription; after dispose, RxJava disposes anything added later
     * at once, so the presenter cannot be reused.
     */
    private CompositeDisposable compositeDisposable;
    private DigitalRepository digitalRepository;
    private AllPartnersActivityContract$View view;


    public AllPartnersActivityPresenter(DigitalRepository digitalRepository, AllPartnersActivityContract$View view) {
        this.digitalRepository = digitalRepository;
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
    }



    /**
     * Remove all any subscription from composite disposable
     */
    public void dispose() {
        // The null check only guards the field; the constructor always sets it.
        if (compositeDisposable != null)
            compositeDisposable.dispose();
    }

    /**
     * Returns false for every code, so the early return in both success handlers never runs and
     * responses always reach the message check.
     */
    public boolean checkLogoutErrorCode(String errorCode) {
        return false;
    }

    public void loadPartnerCategories(){
        // The dialog is hidden in both the success and error handlers, so each request that
        // reaches a result closes it.
        view.showProgressDialog();
        GetPartnerCategoriesRequest request = new GetPartnerCategoriesRequest();
        request.setLang(SharedPreferencesManager.getInstance().getAppLanguage());

        // Raised before subscribing so a test sees the app as busy from the moment the request
        // starts.
        EspressoIdlingResource.increment();

        // observeOn moves the callbacks to the main thread, where the view can be touched, while
        // subscribeOn runs the repository call on the IO scheduler regardless of where this method
        // is called.
        compositeDisposable.add(digitalRepository.getPartnerCategories(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // The counter is lowered only when it is not already idle, so a terminate
                    // without a matching increment cannot push it below zero.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(
                        response -> {
                            view.hideProgressDialog();
                            // A null response is treated like a failure and reported with the
                            // view's generic error text.
                            if(response != null) {
                                if (checkLogoutErrorCode(response.getErrorCode()))
                                    return;
                                // A non-null response message marks a server-side failure even
                                // when the call itself succeeded; only a null message counts as
                                // success.
                                if(response.getResponseMessage() == null) {
                                    view.onGetPartnerCategoriesSuccess(response);
                                }else{
                                    view.onGetPartnerCategoriesFailure(response.getResponseMessage());
                                }
                            }else{
                                view.onGetPartnerCategoriesFailure(view.getGenericErrorMessage());
                            }

                        },
                        throwable -> {
                            // Any thrown error, such as a network failure, is reported with the
                            // generic message rather than the throwable's own text.
                            view.hideProgressDialog();
                            view.onGetPartnerCategoriesFailure(view.getGenericErrorMessage());
                        })
        );
    }

    /**
     * Same flow as loadPartnerCategories, but the request also carries the category whose filters
     * are wanted, and results go to the filter callbacks.
     */
    public void loadPartnerFilters(int categoryId){
        view.showProgressDialog();
        GetPartnerFiltersRequest request = new GetPartnerFiltersRequest();
        request.setCategoryId(categoryId);
        request.setLang(SharedPreferencesManager.getInstance().getAppLanguage());

        EspressoIdlingResource.increment();

        compositeDisposable.add(digitalRepository.getPartnerFilters(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(
                        response -> {
                            view.hideProgressDialog();
                            if(response != null) {
                                if (checkLogoutErrorCode(response.getErrorCode()))
                                    return;
                                if(response.getResponseMessage() == null) {
                                    view.onGetPartnerFiltersSuccess(response);
                                }else{
                                    view.onGetPartnerFiltersFailure(response.getResponseMessage());
                                }
                            }else{
                                view.onGetPartnerFiltersFailure(view.getGenericErrorMessage());
                            }

                        },
                        throwable -> {
                            view.hideProgressDialog();
                            view.onGetPartnerFiltersFailure(view.getGenericErrorMessage());
                        })
        );
    }
}
