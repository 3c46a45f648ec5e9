/*
 * Loads the filter list for a menu item category and reports the result to the view. It first
 * checks the stored credentials, then shows progress and fetches through the repository off the
 * main thread. When filters are already selected, it makes a second repository call to combine
 * them with the response. Every subscription goes into the inherited `compositeDisposable`, so
 * `dispose()` cancels any request still in flight.
 */
package ae.quavivik.smiles.mamba.filter.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.mamba.MambaError;
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters;
import ae.quavivik.smiles.core.models.mamba.getfilters.FiltersRequest;
import ae.quavivik.smiles.core.models.mamba.getfilters.FiltersResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class FiltersOrderFoodActivityPresenter extends BaseActivityPresenter {

    /**
     * The view is kept as the contract type so the filter-specific callbacks can be reached; the
     * base class gets the same instance.
     */
    private final FiltersOrderFoodActivityContract$View view;

    public FiltersOrderFoodActivityPresenter(DigitalRepository digitalRepository, FiltersOrderFoodActivityContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * Returns true and triggers `logOut()` only for this one code, compared ignoring case. A null
     * code returns false, and callers stop handling the response on true.
     */
    public boolean checkLogoutErrorCode(String errorCode) {
        if (errorCode != null && errorCode.equalsIgnoreCase("0000252")) {
            view.logOut();
            return true;
        }
        return false;
    }

    /**
     * Under RxJava's rules, once the composite is disposed, anything added later is disposed at
     * once, so calling `loadFiltersList` after this has no visible effect.
     */
    public void dispose() {
        if (compositeDisposable != null)
            compositeDisposable.dispose();
    }

    public void loadFiltersList(String category, ArrayList<Filters> selectedFilters) {
        // A guest needs only an auth token, while other users need both an MSISDN and a token.
        // Every user also needs a device id. If any of these is empty, the method returns silently
        // without showing progress.
        if (isGuestUser()) {
            if (SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
                return;
        } else {
            if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() ||
                    SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
                return;
        }
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;

        // Progress is shown only after the guards pass. Each result branch below hides it, except
        // the logout branch, which returns after `logOut()`.
        view.showProgressDialog();
        FiltersRequest filtersRequest = new FiltersRequest();
        // Only the category goes into the request; `selectedFilters` is applied to the response
        // afterwards.
        filtersRequest.setMenuItemType(category);

        // The idling counter is raised here so instrumentation tests wait for this request. The
        // `doOnTerminate` below lowers it again.
        EspressoIdlingResource.increment();

        // `subscribeOn` runs the request on the IO scheduler and `observeOn` delivers results on
        // the main thread. Writing these two in this order does not change that.
        compositeDisposable.add(digitalRepository.getFiltersList(filtersRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // The decrement is skipped when the idling resource already reports idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(fetchResults -> {
                            if (fetchResults != null) {
                                if (checkLogoutErrorCode(fetchResults.getErrorCode()))
                                    return;
                                // A null response message counts as success. A non-null message is
                                // passed to the view as the failure text.
                                if (fetchResults.getResponseMessage() == null) {
                                    if (selectedFilters == null) {
                                        view.hideProgressDialog();
                                        view.onMambaError(MambaError.NONE);
                                        view.onGetFiltersListSuccess(fetchResults);
                                    } else {
                                        // The nested subscription also goes into the composite, so
                                        // `dispose()` cancels it. It is not tracked by the idling
                                        // counter.
                                        compositeDisposable.add(digitalRepository.getFoodSelectedFiltersList(fetchResults, selectedFilters)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeOn(Schedulers.io())
                                                .subscribe(new Consumer<FiltersResponse>() {
                                                    @Override
                                                    public void accept(FiltersResponse filtersResponse) throws Exception {
                                                        view.hideProgressDialog();
                                                        view.onMambaError(MambaError.NONE);
                                                        view.onGetFiltersListSuccess(filtersResponse);
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {
                                                        view.hideProgressDialog();
                                                        // The error kind comes from the inherited
                                                        // `getMambaError`, while the user sees the view's
                                                        // generic message.
                                                        view.onMambaError(getMambaError(throwable));
                                                        view.onGetFiltersListFailure(view.getGenericErrorMessage());
                                                    }
                                                }));
                                    }
                                } else {
                                    view.hideProgressDialog();
                                    view.onMambaError(MambaError.OTHER);
                                    view.onGetFiltersListFailure(fetchResults.getResponseMessage());
                                }
                            } else {
                                // A null result is reported as OTHER with the generic message.
                                view.hideProgressDialog();
                                view.onMambaError(MambaError.OTHER);
                                view.onGetFiltersListFailure(view.getGenericErrorMessage());
                            }
                        }
                        , throwable -> {
                            // A stream error hides progress and maps the throwable the same way as
                            // the nested call does.
                            view.hideProgressDialog();
                            view.onMambaError(getMambaError(throwable));
                            view.onGetFiltersListFailure(view.getGenericErrorMessage());
                        }));
    }
}
