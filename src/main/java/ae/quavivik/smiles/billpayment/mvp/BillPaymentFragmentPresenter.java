/*
 * Presenter that sends three requests through the repository from BaseActivityPresenter, but only
 * when a phone number, auth token and device id are all stored. It turns each result into a
 * success or failure callback on the view. Each request runs on the io scheduler and delivers on
 * the Android main thread. It is added to the shared compositeDisposable so dispose() can cancel
 * it, and it keeps the Espresso idling counter raised until it ends. A response with no
 * responseMessage counts as success; a message, a null response or a thrown error counts as
 * failure.
 */
package ae.quavivik.smiles.billpayment.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.billpayment.paymentlinkedaccount.PaymentLinkedAccountRequest;
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsRequest;
import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialRequest;
import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BillPaymentFragmentPresenter extends BaseActivityPresenter {

    private final BillPaymentFragmentContract$View view;

    public BillPaymentFragmentPresenter(DigitalRepository digitalRepo, BillPaymentFragmentContract$View view) {
        super(digitalRepo, view);
        this.view = view;
    }

    /**
     * Returns false for every input, so checkVideoTutorialAPIResponse always continues past its
     * logout check.
     */
    public boolean checkLogoutErrorCode(String errorCode) {
        return false;
    }

    public void dispose() {

        // Skipped when no container exists; disposing cancels every request added below, so none
        // of their callbacks run afterwards.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public void loadVideoTutorial() {
        // All three stored values must be non-empty, or the method returns without a request or
        // any callback. Only the phone number and language go into the request; the token and
        // device id only gate it.
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() &&
                !SharedPreferencesManager.getInstance().getAuthToken().isEmpty() &&
                !SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {

            GetVideoTutorialRequest getVideoTutorialRequest = new GetVideoTutorialRequest();
            getVideoTutorialRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
            getVideoTutorialRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
            getVideoTutorialRequest.setSectionKey("billPaymentAndRecharge");

            // Marks work as pending for Espresso; the matching decrement runs in doOnTerminate on
            // both success and error.
            EspressoIdlingResource.increment();
            // subscribeOn affects the source wherever it sits in the chain, so the call runs on
            // the io scheduler while observeOn moves results to the main thread.
            compositeDisposable.add(digitalRepository.getVideoTutorial(getVideoTutorialRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        // Decrements only while the resource reports busy, so the counter is not
                        // lowered again once it is already idle.
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    })
                    .subscribe(this::checkVideoTutorialAPIResponse, throwable -> {
                        // Any thrown error reaches the view as a failure with a null response.
                        view.onloadVideoTutorialFailure(null);
                    }));
        }
    }

    /**
     * Example outcomes: a null responseMessage gives success. A message with error code TOKEN_001
     * (case ignored) logs the user out. A message with any other error code, or none, reports
     * failure with the response.
     */
    private void checkVideoTutorialAPIResponse(GetVideoTutorialResponse getVideoTutorialResponse) {
        if (getVideoTutorialResponse != null) {

            if (checkLogoutErrorCode(getVideoTutorialResponse.getErrorCode())) {
                return;
            }

            if (getVideoTutorialResponse.getResponseMessage() == null) {
                view.onloadVideoTutorialSuccess(getVideoTutorialResponse);
            } else {
                if (getVideoTutorialResponse.getErrorCode() != null && getVideoTutorialResponse.getErrorCode().equalsIgnoreCase("token_001")) {
                    view.logOut();
                } else {
                    view.onloadVideoTutorialFailure(getVideoTutorialResponse);
                }
            }
        } else {
            view.onloadVideoTutorialFailure(null);
        }
    }

    /********************************** API for billPayment ****************************************************/

    /**
     * Get Payment Linked Accounts [Billing Payment]
     * */
    public void loadLinkedPaymentAccounts() {

        // Same gate as loadVideoTutorial; when it fails, nothing is sent and no view callback
        // runs.
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()
                && !SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            PaymentLinkedAccountRequest paymentLinkedAccountRequest = new PaymentLinkedAccountRequest();
            paymentLinkedAccountRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
            paymentLinkedAccountRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
            EspressoIdlingResource.increment();
            compositeDisposable.add(digitalRepository.getPaymentAccounts(paymentLinkedAccountRequest).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnTerminate(() -> {
                if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                    EspressoIdlingResource.decrement();
                }
            }).subscribe((paymentLinkedAccountResponse) -> {
                        // The swipe refresh indicator is stopped first on both the result and
                        // error paths, before any success or failure callback.
                        view.cancelSwipeRefresh();
                        if (paymentLinkedAccountResponse != null) {
                            if (paymentLinkedAccountResponse.getResponseMessage() == null) {
                                view.onGetPaymentLinkedAccountsSuccess(paymentLinkedAccountResponse);
                            } else {
                                // A non-null responseMessage is passed to the view as the failure
                                // text; a null response falls back to the view's generic error
                                // message.
                                view.onGetPaymentLinkedAccountsFailure(paymentLinkedAccountResponse.getResponseMessage());
                            }

                        } else {
                            view.onGetPaymentLinkedAccountsFailure(view.getGenericErrorMessage());
                        }
                    }, // Error retrieving payment Accounts
                    throwable -> {
                        view.cancelSwipeRefresh();
                        view.onGetPaymentLinkedAccountsFailure(view.getGenericErrorMessage());
                    }));


        }

    }


    /**
     * Get User CBD Details
     * */
    public void loadUserCBDDetails() {
        // Gated like the other loaders, but unlike loadLinkedPaymentAccounts, neither path here
        // touches the swipe refresh indicator.
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()
                && !SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {

            UserCBDDetailsRequest userCBDDetailsRequest = new UserCBDDetailsRequest();
            userCBDDetailsRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
            userCBDDetailsRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());

            EspressoIdlingResource.increment();
            compositeDisposable.add
                    (digitalRepository.
                            getUserCBDDetails(userCBDDetailsRequest)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .doOnTerminate(() -> {
                                if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                    EspressoIdlingResource.decrement();
                                }
                            })
                            .subscribe((cbdResponse) -> {
                                        // Same outcome rules as the linked accounts call: a null
                                        // message means success, a message becomes the failure
                                        // text, and a null response or thrown error uses the
                                        // generic message.
                                        if (cbdResponse != null) {

                                            if (cbdResponse.getResponseMessage() == null) {
                                                view.onGetUserCBDDetailsSuccess(cbdResponse);
                                            } else {
                                                view.onGetUserCBDDetailsFailure(cbdResponse.getResponseMessage());
                                            }

                                        } else {
                                            view.onGetUserCBDDetailsFailure(view.getGenericErrorMessage());
                                        }

                                    }, // Error
                                    throwable -> {
                                        view.onGetUserCBDDetailsFailure(view.getGenericErrorMessage());
                                    }));


        }

    }

}
