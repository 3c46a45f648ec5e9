/*
 * Drives the linked-accounts screen by turning view requests into repository calls, then turning
 * each result back into a view callback. Each public operation first checks that a stored MSISDN,
 * auth token and device ID are all non-empty. It then builds a request from stored preferences and
 * its arguments, runs it on the IO scheduler with results delivered on the Android main thread,
 * and adds the subscription to the inherited composite so dispose() can cancel everything in
 * flight. Every request is bracketed by the Espresso idling counter so UI tests wait for it. The
 * four operations share no state besides the composite and may be called in any order.
 */
package ae.quavivik.smiles.settings.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsRequest;
import ae.quavivik.smiles.core.models.settings.linkedaccounts.LinkedAccountRequest;
import ae.quavivik.smiles.core.models.settings.updateaccount.UpdateLinkedAccountRequest;
import ae.quavivik.smiles.core.models.settings.updateaccountstatus.UpdateAccountStatusRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * The presenter responsible for interacting with the model
 *
 * */
public class LinkedAccountsPresenter extends BaseActivityPresenter {
    /**
     * Holds the concrete contract type, as well as the reference handed to the superclass, so the
     * linked-account and rewards callbacks can be called without casting.
     */
    private LinkedAccountsContract$View view;

    public LinkedAccountsPresenter(DigitalRepository digitalRepository, LinkedAccountsContract$View view){
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * Yields false for any code, null included, so each caller's early-return branch is skipped
     * and handling goes on to the success or failure callback; a true result would stop handling
     * before either callback.
     */
    public boolean checkLogoutErrorCode(String errorCode) {
        return false;
    }

    /**
     * Destroys all active observers emitting.
     */
    public void dispose() {
        // After this call the composite stays disposed, and RxJava disposes any subscription added
        // to it later at once, so a request started afterwards never delivers its result to the
        // view.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Communicates with the model to retrieve the list of linked accounts
     */
    public void loadLinkedAccounts(){
        // Any empty session value ends the call silently: no request is made, no indicator changes
        // and no failure callback reaches the view.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                || SharedPreferencesManager.getInstance().getAuthToken().isEmpty()
                || SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }

        LinkedAccountRequest linkedAccountRequest = new LinkedAccountRequest();
        linkedAccountRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        linkedAccountRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());

        // Incremented before subscribing so a UI test sees the app as busy while the request is
        // pending; the matching decrement is in doOnTerminate.
        EspressoIdlingResource.increment();
        // subscribeOn takes effect wherever it sits in the chain, so the repository call runs on
        // the IO scheduler even though observeOn is listed first; observeOn moves the result and
        // error handlers onto the main thread, where view calls are allowed.
        compositeDisposable.add(digitalRepository.getLinkedAccounts(linkedAccountRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(new Action() {
                    @Override
                    public void run() {
                        // Runs after success or error but not when the subscription is disposed;
                        // the busy check means a termination that arrives while the resource
                        // already reports idle leaves the counter alone.
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    }
                })
                .subscribe(linkedAccountResponse -> {
                    // Both the pull-to-refresh spinner and the progress dialog are cleared before
                    // the outcome is examined, so every result path, the early return included,
                    // leaves them hidden.
                    view.cancelSwipeRefresh();
                    view.hideProgressDialog();

                    if (linkedAccountResponse != null) {
                        if (checkLogoutErrorCode(linkedAccountResponse.getErrorCode()))
                            return;

                        // A null message marks success; any non-null message, even an empty
                        // string, is treated as the server's failure reason and passed on
                        // unchanged.
                        if (linkedAccountResponse.getResponseMessage() == null) {
                            view.onGetLinkedAccountsSuccess(linkedAccountResponse);
                        } else {
                            view.onGetLinkedAccountsFailure(linkedAccountResponse.getResponseMessage());
                        }
                    } else {
                        // A null response gets the view's generic message, as does any stream
                        // error in the handler below.
                        view.onGetLinkedAccountsFailure(view.getGenericErrorMessage());
                    }
                }, error -> {
                    view.cancelSwipeRefresh();
                    view.hideProgressDialog();

                    view.onGetLinkedAccountsFailure(view.getGenericErrorMessage());
                }));
    }

    /**
     * Communicates with the model to retrieve rewards points for the logged in user
     */
    public void loadRewardsPoints(){
        // Same session guard as the linked-accounts load, with the same silent return.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                || SharedPreferencesManager.getInstance().getAuthToken().isEmpty()
                || SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }

        RewardsPointsRequest rewardsPointsRequest = new RewardsPointsRequest();
        rewardsPointsRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        rewardsPointsRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());

        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getRewardsPoints(rewardsPointsRequest)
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
                .subscribe(rewardsPointsResponse -> {
                            // Only the swipe refresh is cleared here; unlike the linked-accounts
                            // load, the progress dialog is not touched on any path.
                            view.cancelSwipeRefresh();

                            if (rewardsPointsResponse != null) {
                                if (checkLogoutErrorCode(rewardsPointsResponse.getErrorCode()))
                                    return;

                                // As with linked accounts, a null message is success and any other
                                // message becomes the failure text.
                                if (rewardsPointsResponse.getResponseMessage() == null) {
                                    view.onGetRewardsPointsSuccess(rewardsPointsResponse);
                                } else {
                                    view.onGetRewardsPointsFailure(rewardsPointsResponse.getResponseMessage());
                                }
                            } else {
                                view.onGetRewardsPointsFailure(view.getGenericErrorMessage());
                            }
                        }, error -> {
                            view.cancelSwipeRefresh();

                            view.onGetRewardsPointsFailure(view.getGenericErrorMessage());
                        }
                ));
    }


    /**
     * Communicates with the model to update the status of the given linked account
     */
    public void updateAccountStatus(String linkedAccountNumber){
        // Same silent session guard; nothing is shown when it fails.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                || SharedPreferencesManager.getInstance().getAuthToken().isEmpty()
                || SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }

        // The dialog is shown before the request, and only the failure paths below hide it, so the
        // success callback is reached with the dialog still showing.
        view.showProgressDialog();

        UpdateAccountStatusRequest updateAccountStatusRequest = new UpdateAccountStatusRequest();
        updateAccountStatusRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        updateAccountStatusRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        // The request combines the stored MSISDN and language with the account number given by the
        // caller.
        updateAccountStatusRequest.setLinkedAccountNumber(linkedAccountNumber);

        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.updateAccountStatus(updateAccountStatusRequest)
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
                .subscribe(updateAccountStatusResponse -> {
                    if (updateAccountStatusResponse != null) {
                        if (checkLogoutErrorCode(updateAccountStatusResponse.getErrorCode()))
                            return;

                        if (updateAccountStatusResponse.getResponseMessage() == null) {
                            // Success needs both a null message and status 204; for example, a
                            // response with status 200 and no message goes to the failure callback
                            // with the generic text.
                            if (updateAccountStatusResponse.getStatus() == 204) {
                                view.onUpdateAccountStatusSuccess();
                            } else {
                                view.hideProgressDialog();
                                view.onUpdateAccountStatusFailure(view.getGenericErrorMessage());
                            }
                        } else {
                            view.hideProgressDialog();
                            // A non-null message is forwarded as the failure reason whatever its
                            // status value.
                            view.onUpdateAccountStatusFailure(updateAccountStatusResponse.getResponseMessage());
                        }
                    } else {
                        view.hideProgressDialog();
                        view.onUpdateAccountStatusFailure(view.getGenericErrorMessage());
                    }

                }, throwable -> {
                    view.hideProgressDialog();

                    view.onUpdateAccountStatusFailure(view.getGenericErrorMessage());
                }));

    }

    /**
     * Communicates with the model to update the linked account types for the linked accounts
     */
    public void updateLinkedAccount(String linkedAccountNumber, boolean isPrimaryAccount){
        // Same silent session guard as the other operations.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                || SharedPreferencesManager.getInstance().getAuthToken().isEmpty()
                || SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }

        // Starts the swipe-refresh indicator rather than the progress dialog; both result handlers
        // cancel it before anything else.
        view.loadSwipeRefresh();

        // Unlike the other requests in this presenter, no language is set on this one.
        UpdateLinkedAccountRequest updateLinkedAccountRequest =  new UpdateLinkedAccountRequest();
        updateLinkedAccountRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        updateLinkedAccountRequest.setPowerUserAccount(linkedAccountNumber);
        // The power-user flag sent here follows isPrimaryAccount.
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
                    view.cancelSwipeRefresh();

                    if (response != null) {
                        if (checkLogoutErrorCode(response.getErrorCode()))
                            return;

                        // Success is decided by the response code, not the message: it must equal
                        // "0", so a null code or any other value such as "1" is a failure even
                        // when no message is present.
                        if ((response.getResponseCode() != null) && (response.getResponseCode().equalsIgnoreCase("0"))) {
                            view.onUpdateLinkedAccountSuccess();
                        } else {
                            // A null or empty message falls back to the generic text, so the view
                            // never receives a blank failure reason here.
                            if ((response.getResponseMessage() != null) && (!response.getResponseMessage().isEmpty())) {
                                view.onUpdateLinkedAccountFailure(response.getResponseMessage());
                            } else {
                                view.onUpdateLinkedAccountFailure(view.getGenericErrorMessage());
                            }
                        }
                    } else {
                        view.onUpdateLinkedAccountFailure(view.getGenericErrorMessage());
                    }

                }, error -> {
                    view.cancelSwipeRefresh();

                    view.onUpdateLinkedAccountFailure(view.getGenericErrorMessage());
                }));

    }

}
