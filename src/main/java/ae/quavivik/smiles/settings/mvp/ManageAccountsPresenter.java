/*
 * Runs the manage-accounts screen by loading linked accounts, logging out, setting a primary
 * account and updating linked-account types. Each operation calls the repository and turns the
 * outcome into a view callback. Unlike the linked-accounts presenter it extends no base class and
 * creates its own composite subscription in the constructor, which dispose() shuts for good. Each
 * operation follows the same sequence: check the stored session values, build a request, run it on
 * the IO scheduler with results on the main thread, and bracket it with the Espresso idling
 * counter. Results that arrive after dispose() are dropped, because disposal cancels every
 * subscription the composite holds.
 */
package ae.quavivik.smiles.settings.mvp;

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.linkedaccounts.LinkedAccountRequest;
import ae.quavivik.smiles.core.models.settings.logout.LogOutRequest;
import ae.quavivik.smiles.core.models.settings.setprimaryaccount.SetPrimaryAccountRequest;
import ae.quavivik.smiles.core.models.settings.updateaccount.UpdateLinkedAccountRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * The presenter responsible for interacting with the model
 *
 * */
public class ManageAccountsPresenter {
    /**
     * Source of every request; each operation calls it once the session guard passes, so it must
     * be non-null by then.
     */
    protected DigitalRepository digitalRepository;
    private ManageAccountsContract$View view;
    /**
     * Holds every in-flight subscription so dispose() can cancel them together; created once per
     * presenter and never replaced.
     */
    protected CompositeDisposable compositeDisposable;

    public ManageAccountsPresenter(DigitalRepository digitalRepository, ManageAccountsContract$View view){
        this.digitalRepository = digitalRepository;
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
    }


    /**
     * Returns false for every code, null included, so the early-return branches in the operations
     * never fire.
     */
    public boolean checkLogoutErrorCode(String errorCode) {
        return false;
    }

    /**
     * Destroys all active observers emitting.
     */
    public void dispose() {
        // After disposal, RxJava disposes any subscription added to this composite at once, so an
        // operation called afterwards never reaches the view with its result.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Communicates with the model to retrieve the list of linked accounts
     */
    public void loadLinkedAccounts(){
        // Any empty session value returns silently, before the dialog is shown, so the view gets
        // no callback.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                || SharedPreferencesManager.getInstance().getAuthToken().isEmpty()
                || SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }

        // Both result handlers hide this dialog first, so it is cleared on every outcome.
        view.showProgressDialog();

        LinkedAccountRequest linkedAccountRequest = new LinkedAccountRequest();
        linkedAccountRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        linkedAccountRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());

        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getLinkedAccounts(linkedAccountRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(new Action() {
                    @Override
                    public void run() {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    }
                })
                .subscribe(linkedAccountResponse -> {
                    view.hideProgressDialog();

                    if (linkedAccountResponse != null) {
                        if (checkLogoutErrorCode(linkedAccountResponse.getErrorCode()))
                            return;

                        // A null message is success; any non-null message, empty included, is
                        // passed on as the failure reason.
                        if (linkedAccountResponse.getResponseMessage() == null) {
                            view.onGetLinkedAccountsSuccess(linkedAccountResponse);
                        } else {
                            view.onGetLinkedAccountsFailure(linkedAccountResponse.getResponseMessage());
                        }
                    } else {
                        view.onGetLinkedAccountsFailure(view.getGenericErrorMessage());
                    }
                }, error -> {
                    view.hideProgressDialog();

                    view.onGetLinkedAccountsFailure(view.getGenericErrorMessage());
                }));
    }

    /**
     * Only the MSISDN and token decide whether a session exists; the device ID is checked
     * separately afterwards.
     */
    public void logout(){
        // A missing MSISDN or token reports success and returns, with no request sent.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                || SharedPreferencesManager.getInstance().getAuthToken().isEmpty()){
            view.onLogOutSuccess();
            return;
        }

        // With a session but no device ID the call returns without any callback, unlike the
        // missing-session case above, which reports success.
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }

        // Only the MSISDN is put in the request; no language is set.
        LogOutRequest logOutRequest = new LogOutRequest();
        logOutRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());

        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.logOut(logOutRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(new Action() {
                    @Override
                    public void run() {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    }
                })
                .subscribe(logOutResponse -> {
                    // This method never shows the progress dialog it hides here.
                    view.hideProgressDialog();

                    if (logOutResponse != null) {
                        if (checkLogoutErrorCode(logOutResponse.getErrorCode()))
                            return;

                        if (logOutResponse.getResponseMessage() == null) {
                            view.onLogOutSuccess();
                        } else {
                            view.onLogOutFailure(logOutResponse.getResponseMessage());
                        }
                    } else {
                        view.onLogOutFailure(view.getGenericErrorMessage());
                    }
                }, error -> {
                    // Failure is reported before the dialog is hidden, the reverse order of the
                    // other error handlers.
                    view.onLogOutFailure(view.getGenericErrorMessage());
                    view.hideProgressDialog();
                }));
    }


    /**
     * Communicates with the model to set a specific linked account as the primary account
     * @param primaryAccount the account to set as primary
     */
    public void setPrimaryAccount(String primaryAccount){
        // Silent return on any empty session value, before the dialog is shown.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                || SharedPreferencesManager.getInstance().getAuthToken().isEmpty()
                || SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }

        view.showProgressDialog();

        // The request carries only the chosen account; no MSISDN or language is added.
        SetPrimaryAccountRequest setPrimaryAccountRequest = new SetPrimaryAccountRequest();
        setPrimaryAccountRequest.setPrimaryAccount(primaryAccount);

        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.setPrimaryAccount(setPrimaryAccountRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(new Action() {
                    @Override
                    public void run() {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    }
                })
                .subscribe(response -> {
                    if (response != null) {
                        // Success follows the response's status flag rather than a null message,
                        // and no logout error-code check is made here. On success
                        // getResponseMessage is forwarded and the dialog is left showing. Failures
                        // use getResponseMessageValue and fall back to the generic text when it is
                        // null.
                        if (response.isSetNewPrimaryStatus()) {
                            view.onSetPrimaryAccountSuccess(response.getResponseMessage());
                        } else {
                            if (response.getResponseMessageValue() != null) {
                                view.hideProgressDialog();
                                view.onSetPrimaryAccountFailure(response.getResponseMessageValue());
                            } else {
                                view.hideProgressDialog();
                                view.onSetPrimaryAccountFailure(view.getGenericErrorMessage());
                            }
                        }
                    } else {
                        view.hideProgressDialog();
                        view.onSetPrimaryAccountFailure(view.getGenericErrorMessage());
                    }

                }, error -> {
                    view.hideProgressDialog();
                    view.onSetPrimaryAccountFailure(view.getGenericErrorMessage());
                }));

    }


    /**
     * Communicates with the model to update the linked account types for the linked accounts
     */
    public void updateLinkedAccount(String linkedAccountNumber, boolean isPrimaryAccount){
        // Same silent session guard; the dialog is shown only once it passes.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                || SharedPreferencesManager.getInstance().getAuthToken().isEmpty()
                || SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }

        view.showProgressDialog();

        // Same request shape as in the linked-accounts presenter: the stored MSISDN, the account
        // number as the power-user account, and the flag taken from isPrimaryAccount.
        UpdateLinkedAccountRequest updateLinkedAccountRequest =  new UpdateLinkedAccountRequest();
        updateLinkedAccountRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        updateLinkedAccountRequest.setPowerUserAccount(linkedAccountNumber);
        updateLinkedAccountRequest.setPowerUser(isPrimaryAccount);

        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.updateLinkedAccount(updateLinkedAccountRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(new Action() {
                    @Override
                    public void run() {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    }
                })
                .subscribe(response -> {
                    view.hideProgressDialog();

                    if (response != null) {
                        if (checkLogoutErrorCode(response.getErrorCode()))
                            return;

                        // An exact match on "0" decides success; for example, a code of "00" or a
                        // null code goes to the failure branch.
                        if ((response.getResponseCode() != null) && (response.getResponseCode().equals("0"))) {
                            view.onUpdateLinkedAccountSuccess();
                        } else {
                            // Any non-null message is forwarded, an empty string included; only
                            // null falls back to the generic text.
                            if (response.getResponseMessage() != null) {
                                view.onUpdateLinkedAccountFailure(response.getResponseMessage());
                            } else {
                                view.onUpdateLinkedAccountFailure(view.getGenericErrorMessage());
                            }
                        }
                    } else {
                        view.onUpdateLinkedAccountFailure(view.getGenericErrorMessage());
                    }

                }, error -> {
                    view.hideProgressDialog();

                    view.onUpdateLinkedAccountFailure(view.getGenericErrorMessage());
                }));

    }

}
