/*
 * Presenter for the CBD credit card form that runs two repository calls, loading the countries
 * list and saving CBD details, and reports each outcome to the view. Both calls follow the same
 * path: show the progress dialog, raise the Espresso idling counter, subscribe on the IO
 * scheduler, deliver on the main thread, then hide the dialog and pick success or failure. Every
 * subscription goes into one CompositeDisposable, so dispose should be called when the view goes
 * away; any call made after that is cancelled at once.
 */
package ae.quavivik.smiles.cbdcreditcard.mvp;

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.cbd.savecbddetail.SaveUserCbdRequest;
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class CBDCreditCardFormPresenter {
    private DigitalRepository digitalRepository;
    private CBDCreditCardFormContract$View view;
    /**
     * Holds every in-flight subscription so dispose can cancel them together; once it is disposed,
     * any subscription added later is disposed immediately.
     */
    private CompositeDisposable compositeDisposable;

    public CBDCreditCardFormPresenter(DigitalRepository digitalRepository, CBDCreditCardFormContract$View v) {
        this.digitalRepository = digitalRepository;
        this.view = v;
        compositeDisposable = new CompositeDisposable();
    }

    public boolean checkLogoutErrorCode(String errorCode) {
        return false;
    }

    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public void loadNationalities() {
        view.showProgressDialog();
        GetCountriesListRequest request = new GetCountriesListRequest();
        request.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        // The flag is true only when no countries list is cached, so an empty cached list sends
        // true and a filled one sends false along with its stored last modified date.
        request.setFirstCallFlag(SharedPreferencesManager.getInstance().getCountryList().isEmpty());
        request.setLastModifiedDate(SharedPreferencesManager.getInstance().getCountriesLastModifiedDate());

        // use ctr to indicate working work
        EspressoIdlingResource.increment();
        // The increment above is undone in doOnTerminate when the stream ends by success or error,
        // and the decrement is skipped if the idling resource already reports idle.
        compositeDisposable.add(digitalRepository.getCountriesList(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // Set app as idle.
                    }
                })
                .subscribe(response -> {
                            view.hideProgressDialog();
                            // A null response gets the generic message; otherwise a null response
                            // message means success, and any non-null message, such as a server
                            // error text, is passed to the failure callback as it is.
                            if (response != null) {
                                // When this returns true the callback ends without notifying the
                                // view, with the dialog already hidden.
                                if (checkLogoutErrorCode(response.getErrorCode())) {
                                    return;
                                }

                                if (response.getResponseMessage() == null) {
                                    view.onGetCountriesListSuccess(response);
                                } else {
                                    view.onGetCountriesListFailure(response.getResponseMessage());
                                }
                            } else {
                                view.onGetCountriesListFailure(view.getGenericErrorMessage());
                            }
                        },
                        throwable -> {
                            // Any error emitted by the stream lands here, so the dialog is hidden
                            // and the generic message is shown instead of a server text.
                            view.hideProgressDialog();
                            view.onGetCountriesListFailure(view.getGenericErrorMessage());
                        }));
    }

    /**
     * Sends the filled request to the repository and reports through the save callbacks, using the
     * same null response and response message rules as the countries load.
     */
    public void saveCBDDetails(SaveUserCbdRequest saveUserCbdRequest) {
        view.showProgressDialog();
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.saveUserCBDDetails(
                saveUserCbdRequest).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // Set app as idle.
                    }
                })
                .subscribe(response -> {
                            view.hideProgressDialog();
                            if (response != null) {
                                if (checkLogoutErrorCode(response.getErrorCode())) {
                                    return;
                                }

                                if (response.getResponseMessage() == null) {
                                    view.onSaveCBDDetailsSuccess(response);
                                } else {
                                    view.onSaveCBDDetailsFailure(response.getResponseMessage());
                                }
                            } else {
                                view.onSaveCBDDetailsFailure(view.getGenericErrorMessage());
                            }
                        },
                        throwable -> {
                            view.hideProgressDialog();
                            view.onSaveCBDDetailsFailure(view.getGenericErrorMessage());
                        }));
    }
}
