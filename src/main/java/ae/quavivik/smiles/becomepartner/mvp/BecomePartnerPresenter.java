/*
 * Runs the partner screen's two network calls, loading offer categories and saving partner
 * details, and reports each result to the view. Both run only when the stored msisdn, auth token
 * and device id are all non-empty. They use the repository and disposable container inherited from
 * BaseActivityPresenter, and subscribe on an IO thread with results delivered on the main thread.
 * Each call marks the Espresso idling resource busy before the request and idle when it ends. A
 * response goes to the success or failure callback depending on its message text.
 */
package ae.quavivik.smiles.becomepartner.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.offerlisting.offerscategory.GetOffersCategoryRequest;
import ae.quavivik.smiles.core.models.settings.savepartnerdetails.SavePartnerDetailRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class BecomePartnerPresenter extends BaseActivityPresenter {
    private final BecomePartnerContract$View view;

    public BecomePartnerPresenter(DigitalRepository repository, BecomePartnerContract$View view) {
        super(repository, view);
        this.view = view;
    }

    /**
     * Returns false for every code, so the response handlers below always go on to the message
     * test.
     */
    public boolean checkLogoutErrorCode(String errorCode) {
        return false;
    }

    /**
     * Disposes the composite disposable.
     */
    public void dispose() {
        // Disposing the container stops delivery of any result still pending to the view.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public void loadOffersCategories(boolean showLoader) {
        // If any of the three stored values is empty, nothing happens: there is no dialog, no
        // request and no callback.
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty() && !SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {

            GetOffersCategoryRequest request = new GetOffersCategoryRequest();
            request.setLang(SharedPreferencesManager.getInstance().getAppLanguage());

            // With showLoader false the dialog is neither shown nor hidden, and the flag is passed
            // through to the callbacks.
            if (showLoader) {
                view.showProgressDialog();
            }
            EspressoIdlingResource.increment(); // App is busy until further notice
            compositeDisposable.add(digitalRepository.getPartnerOfferCategories(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        // doOnTerminate runs after success or error, so each request balances its
                        // increment here whichever way it ends. The decrement is skipped when the
                        // resource already reports idle.
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement(); // Set app as idle.
                        }
                    })
                    .subscribe(response -> {
                                if (showLoader) {
                                    view.hideProgressDialog();
                                }
                                if (response != null) {
                                    if (!checkLogoutErrorCode(response.getErrorCode())) {
                                        // A null or empty response message counts as success; any
                                        // text is passed to the failure callback as the error to
                                        // show.
                                        if (TextUtils.isEmpty(response.getResponseMessage())) {
                                            view.onGetOffersCategoriesSuccess(response, showLoader);
                                        } else {
                                            view.onGetOffersCategoriesFailure(response.getResponseMessage(), showLoader);
                                        }
                                    }
                                } else {
                                    // A null response falls back to the view's generic error
                                    // message.
                                    view.onGetOffersCategoriesFailure(view.getGenericErrorMessage(), showLoader);
                                }
                            }
                            , error -> {
                                if (showLoader) {
                                    view.hideProgressDialog();
                                }
                                // Stream errors report the generic message, not the error's own
                                // text.
                                view.onGetOffersCategoriesFailure(view.getGenericErrorMessage(), showLoader);
                            }));
        }
    }

    public void savePartnerDetail(SavePartnerDetailRequest request) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty() && !SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            // The same stored-value check applies as in loadOffersCategories, but here the dialog
            // is always shown.
            view.showProgressDialog();
            EspressoIdlingResource.increment(); // App is busy until further notice
            compositeDisposable.add(digitalRepository.savePartnerDetail(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement(); // Set app as idle.
                        }
                    })
                    .subscribe(response -> {
                                view.hideProgressDialog();
                                if (response != null) {
                                    if (!checkLogoutErrorCode(response.getErrorCode())) {
                                        // Same rule as for categories: an empty message means
                                        // success, and any other message goes to the failure
                                        // callback.
                                        if (TextUtils.isEmpty(response.getResponseMessage())) {
                                            view.onSavePartnerDetailSuccess(response);
                                        } else {
                                            view.onSavePartnerDetailFailure(response.getResponseMessage());
                                        }
                                    }
                                } else {
                                    view.onSavePartnerDetailFailure(view.getGenericErrorMessage());
                                }
                            }
                            , error -> {
                                // The dialog is hidden before the generic failure is reported, so
                                // it does not stay on screen after an error.
                                view.hideProgressDialog();
                                view.onSavePartnerDetailFailure(view.getGenericErrorMessage());
                            }));
        }
    }
}
