/*
 * Drives the food-order payment screen by sending payment, cart and order requests to the
 * repository and passing each result back to the view. Each request method first checks that a
 * stored msisdn, auth token and device id are present and shows a progress dialog. It then runs
 * one repository call on an io thread and handles the result on the main thread. Every response is
 * screened for the logout code before it is split into success, server-message failure or generic
 * failure, and most paths also report a MambaError category. Samsung Pay status checks cache their
 * result in samsungPayStatus, which the readiness and support methods read. initSamsungPayHelper
 * must run before any method that touches samsungPayHelper.
 */
package ae.quavivik.smiles.mamba.payment.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.mamba.MambaError;
import ae.quavivik.smiles.core.models.mamba.cart.CartSummaryRequest;
import ae.quavivik.smiles.core.models.mamba.validateorder.ValidateOrderRequest;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoRequest;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.payment.samsungpay.SamsungPayHelper;
import ae.quavivik.smiles.payment.samsungpay.SamsungPayStatus;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.StatusListener;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.AmountBoxControl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class FoodPaymentPresenter extends BaseActivityPresenter {

    /**
     * Kept with its food-payment type so the presenter can call screen-specific callbacks; the
     * same object is also handed to the base presenter.
     */
    private final FoodPaymentContract$View view;
    /**
     * Null until initSamsungPayHelper runs.
     */
    private SamsungPayHelper samsungPayHelper;
    /**
     * Null until a status check finishes; both the success and the fail listener overwrite it.
     */
    private SamsungPayStatus samsungPayStatus = null;
    /**
     * Written only by setMambaClickSource; loadPaymentInfo sends its own parameter of the same
     * name.
     */
    private String mambaClickSource;

    public FoodPaymentPresenter(DigitalRepository digitalRepository,
                                FoodPaymentContract$View view) {

        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * Results arrive asynchronously through onGetPaymentInfoSuccess or onGetPaymentInfoFailure.
     * The success callback may be delayed until a Samsung Pay status check finishes.
     */
    public void loadPaymentInfo(String menuItemType, String restaurantId, boolean recipientChange, boolean hideCodPayment, ArrayList<String> paymentMethods, boolean isMultiTypes, String couponType, String mambaClickSource) {
        // If the msisdn or auth token is empty, or the device id is empty, the method returns
        // without touching the view, so no dialog is shown and no callback ever fires.
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() &&
                !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (!SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                this.view.showProgressDialog();

                PaymentInfoRequest paymentInfoRequest = new PaymentInfoRequest();
                paymentInfoRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
                paymentInfoRequest.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
                paymentInfoRequest.setPaymentItemType(10);
                paymentInfoRequest.setRecipientChange(recipientChange);
                paymentInfoRequest.setMenuItemType(menuItemType);
                paymentInfoRequest.setRestaurantId(restaurantId);
                paymentInfoRequest.setHideCodPayment(hideCodPayment);
                paymentInfoRequest.setCouponType(couponType);
                paymentInfoRequest.setMambaClickSource(mambaClickSource);
                // A null list leaves the hidden-methods field unset rather than sending an empty
                // list.
                if (paymentMethods != null) {
                    paymentInfoRequest.setHidePaymentMethods(paymentMethods);
                }

                // Paired with the decrement in doOnTerminate, this holds UI tests until the call
                // ends with success or error.
                EspressoIdlingResource.increment();
                compositeDisposable.add(
                        this.digitalRepository.getPaymentInfo(paymentInfoRequest)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .doOnTerminate(() -> {
                                    // Skips the decrement when the idling resource already reports
                                    // idle.
                                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                        EspressoIdlingResource.decrement();
                                    }
                                })
                                .subscribe(
                                        response -> {
                                            // The dialog is hidden before any branch, so it is
                                            // also gone on the logout path that returns early.
                                            this.view.hideProgressDialog();
                                            if (null != response) {

                                                // On the logout code, view.logOut has already been
                                                // called inside checkLogoutErrorCode, and no
                                                // payment-info callback follows.
                                                if (checkLogoutErrorCode(response.getErrorCode()))
                                                    return;

                                                // A null response message is treated as success; any
                                                // message, even an empty one, is treated as a
                                                // failure whose text is shown.
                                                if (response.getResponseMessage() == null) {
                                                    // Needs samsungPayHelper to be set. When
                                                    // isMultiTypes is false, the Samsung Pay check is
                                                    // skipped and success is reported at once.
                                                    if (isMultiTypes && samsungPayHelper.apiContainsSamsungPay(response)) {
                                                        // The same response is delivered later from the
                                                        // status listener, whichever way the check ends.
                                                        checkSPayStatusAndUpdatePaymentResponse(response);

                                                        // so that when use checks samsung pay status
                                                        // we handle it all
                                                        // and give call back using the same response
                                                    } else {
                                                        this.view.onMambaError(MambaError.NONE);
                                                        this.view.onGetPaymentInfoSuccess(response);
                                                    }
                                                } else {
                                                    this.view.onMambaError(MambaError.OTHER);
                                                    this.view.onGetPaymentInfoFailure(response.getResponseMessage());
                                                }
                                            } else {
                                                this.view.onMambaError(MambaError.OTHER);
                                                // A null response falls back to the view's generic
                                                // message, not to a server text.
                                                this.view.onGetPaymentInfoFailure(this.view.getGenericErrorMessage());
                                            }

                                        },

                                        throwable -> {
                                            this.view.hideProgressDialog();
                                            // getMambaError from the base presenter turns the
                                            // throwable into an error category; the user still
                                            // sees the generic message.
                                            this.view.onMambaError(getMambaError(throwable));
                                            this.view.onGetPaymentInfoFailure(view.getGenericErrorMessage());
                                        }));
            }

        }
    }

    /**
     * Reports through onGetCartSummarySuccess or onGetCartSummaryFailure. It stays silent if the
     * stored credentials or device id are empty.
     */
    public void getCartSummary(String menuItemType, String restaurantId) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() &&
                !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (!SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                view.showProgressDialog();

                EspressoIdlingResource.increment();

                CartSummaryRequest cartSummaryRequest = new CartSummaryRequest();
                cartSummaryRequest.setMenuItemType(menuItemType);
                cartSummaryRequest.setRestaurantId(restaurantId);
                // The summary is always requested with no transaction id and an empty promo code.
                cartSummaryRequest.setTransactionId(null);
                cartSummaryRequest.setPromoCode("");

                compositeDisposable.add(
                        digitalRepository.getCartSummary(cartSummaryRequest)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .doOnTerminate(() -> {
                                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                        EspressoIdlingResource.decrement();
                                    }
                                })
                                .subscribe(
                                        response -> {
                                            this.view.hideProgressDialog();
                                            if (null != response) {

                                                if (checkLogoutErrorCode(response.getErrorCode()))
                                                    return;

                                                // A failure that carries a server message here does
                                                // not call onMambaError, unlike the null-response
                                                // and error paths.
                                                if (response.getResponseMessage() == null)
                                                    this.view.onGetCartSummarySuccess(response);
                                                else
                                                    this.view.onGetCartSummaryFailure(response.getResponseMessage());
                                            } else {
                                                this.view.onMambaError(MambaError.OTHER);
                                                this.view.onGetCartSummaryFailure(this.view.getGenericErrorMessage());
                                            }

                                        },

                                        throwable -> {
                                            // On an error, the category is reported before the
                                            // dialog is hidden.
                                            this.view.onMambaError(getMambaError(throwable));
                                            this.view.hideProgressDialog();
                                            this.view.onGetCartSummaryFailure(view.getGenericErrorMessage());
                                        }));
            }
        }

    }

    /**
     * The caller builds the whole request. No path in this method calls onMambaError.
     */
    public void validateOrder(ValidateOrderRequest validateOrderRequest) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() &&
                !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (!SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                view.showProgressDialog();

                EspressoIdlingResource.increment();
                compositeDisposable.add(
                        digitalRepository.validateOrder(validateOrderRequest)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .doOnTerminate(() -> {
                                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                        EspressoIdlingResource.decrement();
                                    }
                                })
                                .subscribe(
                                        response -> {
                                            this.view.hideProgressDialog();
                                            if (null != response) {
                                                if (checkLogoutErrorCode(response.getErrorCode()))
                                                    return;

                                                if (response.getResponseMessage() == null)
                                                    this.view.onValidateOrderSuccess(response);
                                                else
                                                    this.view.onValidateOrderFailure(response.getResponseMessage(),response.getResponseCode());
                                            } else {
                                                // The code "-1" goes with both the null-response and
                                                // the throwable failures, so onValidateOrderFailure
                                                // always receives a code.
                                                this.view.onValidateOrderFailure(this.view.getGenericErrorMessage(),"-1");
                                            }
                                        },
                                        throwable -> {
                                            this.view.hideProgressDialog();
                                            this.view.onValidateOrderFailure(this.view.getGenericErrorMessage(),"-1");
                                        }));
            }
        }
    }

    /**
     * Cart-status problems go to onCartItemOutOfStockOrPriceChange, and response code "1001" goes
     * to onLifeTimeSubscriptionFailed. Other outcomes go to onCreatePaymentSuccess or
     * onCreatePaymentFailure.
     */
    public void createPayment(CreatePaymentRequest createPaymentRequest) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() &&
                !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (!SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                view.showProgressDialog();

                EspressoIdlingResource.increment();
                compositeDisposable.add(
                        digitalRepository.createPayment(createPaymentRequest)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .doOnTerminate(() -> {
                                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                        EspressoIdlingResource.decrement();
                                    }
                                })
                                .subscribe(
                                        response -> {
                                            this.view.hideProgressDialog();
                                            if (null != response) {

                                                if (checkLogoutErrorCode(response.getErrorCode()))
                                                    return;

                                                // A non-empty cart status code wins over everything
                                                // else. For example, a response with a cart status
                                                // code and a null message goes to the
                                                // out-of-stock/price-change callback, not to
                                                // success.
                                                if (response.getCartStatusDetails() != null && !StringUtils.isEmpty(response.getCartStatusDetails().getCartStatusCode())) {
                                                    this.view.onCartItemOutOfStockOrPriceChange(response.getCartStatusDetails());
                                                } else if (response.getResponseMessage() == null) {
                                                    this.view.onCreatePaymentSuccess(response);
                                                } else {
                                                    // The comparison ignores case and happens only when
                                                    // a response message is present. This path reports
                                                    // no MambaError.
                                                    if ("1001".equalsIgnoreCase(response.getResponseCode())){
                                                        this.view.onLifeTimeSubscriptionFailed(response.getResponseMessage());
                                                    } else {
                                                        this.view.onMambaError(MambaError.PAYMENT);
                                                        this.view.onCreatePaymentFailure(response.getResponseMessage());
                                                    }
                                                }
                                            } else {
                                                this.view.onMambaError(MambaError.OTHER);
                                                this.view.onCreatePaymentFailure(this.view.getGenericErrorMessage());
                                            }
                                        },
                                        throwable -> {
                                            this.view.onMambaError(getMambaError(throwable));
                                            this.view.hideProgressDialog();
                                            this.view.onCreatePaymentFailure(this.view.getGenericErrorMessage());
                                        }));
            }
        }
    }

    /**
     * Follows the same order of checks as createPayment. Failures carry a title and a message, and
     * no path reports a MambaError.
     */
    public void walletPayment(CreatePaymentRequest createPaymentRequest) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() &&
                !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (!SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                view.showProgressDialog();

                EspressoIdlingResource.increment();
                compositeDisposable.add(
                        digitalRepository.walletPayment(createPaymentRequest)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .doOnTerminate(() -> {
                                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                        EspressoIdlingResource.decrement();
                                    }
                                })
                                .subscribe(
                                        response -> {
                                            this.view.hideProgressDialog();
                                            if (null != response) {

                                                if (checkLogoutErrorCode(response.getErrorCode()))
                                                    return;

                                                if (response.getCartStatusDetails() != null && !StringUtils.isEmpty(response.getCartStatusDetails().getCartStatusCode())) {
                                                    this.view.onCartItemOutOfStockOrPriceChange(response.getCartStatusDetails());
                                                } else if (response.getResponseMessage() == null) {
                                                    this.view.onWalletPaymentSuccess(response);
                                                } else {
                                                    // The title comes from the response itself, and the
                                                    // generic title is used only for null responses and
                                                    // errors.
                                                    this.view.onWalletPaymentFailure(response.getErrorTitle(), response.getResponseMessage());
                                                }
                                            } else {
                                                this.view.onWalletPaymentFailure(this.view.getGenericErrorTitle(),this.view.getGenericErrorMessage());
                                            }
                                        },
                                        throwable -> {
                                            this.view.hideProgressDialog();
                                            this.view.onWalletPaymentFailure(this.view.getGenericErrorTitle(),this.view.getGenericErrorMessage());
                                        }));
            }
        }
    }

    /**
     * This cancels every in-flight request, so no view callback arrives afterwards. An RxJava
     * CompositeDisposable that has been disposed also disposes anything added to it later, so
     * later requests on this presenter are dropped.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * @param errorCode should be fetched from API response
     * @return true if it is `0000252`, the logout code;
     * the view is then logged out
     */
    public boolean checkLogoutErrorCode(String errorCode) {
        // A null code returns false, and the match ignores case. Callers return as soon as this is
        // true, so the logout replaces every other callback.
        if (errorCode != null && errorCode.equalsIgnoreCase("0000252")) {
            this.view.logOut();
            return true;
        }
        return false;
    }


    /**
     * Each call replaces the helper. A status cached from an earlier helper stays in
     * samsungPayStatus.
     */
    public void initSamsungPayHelper(Context context) {
        samsungPayHelper = new SamsungPayHelper(context);
    }

    /**
     * Passes the cached status, which is still null if no check has finished.
     */
    public boolean isSamsungPaySupported() {
        return SamsungPayHelper.Companion.isSamsungPaySupported(samsungPayStatus);
    }

    /**
     * Both outcomes cache the status, clear the error category with NONE and report through
     * onSamsungPayStatusUpdate. The boolean says which listener fired.
     */
    public void checkSamsungPayStatus() {
        this.view.showProgressDialog();
        samsungPayHelper.checkSamsungPayStatus(
                new StatusListener() {
                    @Override
                    public void onSuccess(int status, Bundle bundle) {
                        view.hideProgressDialog();
                        samsungPayStatus = new SamsungPayStatus(status, bundle);
                        view.onMambaError(MambaError.NONE);
                        view.onSamsungPayStatusUpdate(true, status, bundle);
                    }

                    @Override
                    public void onFail(int status, Bundle bundle) {
                        view.hideProgressDialog();
                        samsungPayStatus = new SamsungPayStatus(status, bundle);
                        view.onMambaError(MambaError.NONE);
                        view.onSamsungPayStatusUpdate(false, status, bundle);
                    }
                }
        );
    }

    /**
     * Used only by loadPaymentInfo. Both listeners cache the status and deliver the same payment
     * info as a success, so the screen gets its data whether or not Samsung Pay is available.
     */
    private void checkSPayStatusAndUpdatePaymentResponse(PaymentInfoResponse paymentInfoResponse) {
        this.view.showProgressDialog();
        samsungPayHelper.checkSamsungPayStatus(
                new StatusListener() {
                    @Override
                    public void onSuccess(int status, Bundle bundle) {
                        view.hideProgressDialog();
                        samsungPayStatus = new SamsungPayStatus(status, bundle);
                        view.onMambaError(MambaError.NONE);
                        view.onGetPaymentInfoSuccess(paymentInfoResponse);
                    }

                    @Override
                    public void onFail(int status, Bundle bundle) {
                        view.hideProgressDialog();
                        samsungPayStatus = new SamsungPayStatus(status, bundle);
                        view.onMambaError(MambaError.NONE);
                        view.onGetPaymentInfoSuccess(paymentInfoResponse);
                    }
                }
        );
    }

    // status 2 means Samsung Pay is ready
    public boolean isSamsungPayReady() {
        // Returns false before any status check has finished.
        return samsungPayStatus != null &&
                samsungPayStatus.getStatus() == 2;
    }

    /**
     * Does nothing, with no dialog and no callback, when initSamsungPayHelper has not run.
     */
    public void makeInAppSamsungPayment(double amount, String orderRef) {
        if (samsungPayHelper != null) {
            view.showProgressDialog();
            // The payment sheet shows the amount passed in, and orderRef is passed to the helper
            // with the sheet.
            AmountBoxControl amountBoxControl = samsungPayHelper.makeAmountControl(amount);
            samsungPayHelper.startInAppPayWithCustomSheet(
                    amountBoxControl,
                    response -> {
                        view.hideProgressDialog();
                        if (response.isSuccess()) {
                            view.onSamsungPaymentUpdate(response);
                        } else {
                            String message;
                            // Uses the reason text from the error bundle when it is present and
                            // otherwise the generic message. For example, a failure with no error
                            // data shows the generic message.
                            if (response.getErrorData() != null && response.getErrorData().containsKey("errorReasonMessage")) {
                                message = response.getErrorData().getString("errorReasonMessage");
                            } else {
                                message = view.getGenericErrorMessage();
                            }
                            view.onSamsungPaymentFailure(message);
                        }
                    },
                    orderRef
            );
        }
    }

    // status 1 is "not ready"; error reason -357 asks for an update, -356 for activation
    public void actionRequiredToMakeSPayReady() {
        // Acts only when the cached status is 1 and has a bundle; any other state returns with no
        // view call.
        if (samsungPayStatus != null && samsungPayStatus.getStatus() == 1 && samsungPayStatus.getBundle() != null) {
            // Bundle.getInt returns 0 when the key is missing, so such a bundle falls through to
            // the general failure branch.
            int errorReason = samsungPayStatus.getBundle().getInt("errorReason");

            if (errorReason == -357) {
                view.showDialogUpdateSamsungPay();
            } else if (errorReason == -356) {
                view.showDialogActivateSamsungPay();
            } else {
                // The helper turns the status, which is 1 on this path, into the message for the
                // general failure dialog.
                view.onSPayGeneralFailure(this.samsungPayHelper.getSamsungPayStatusError(samsungPayStatus.getStatus()));
            }
        }
    }

    /**
     * Requires initSamsungPayHelper to have run. The presenter does not refresh samsungPayStatus
     * here; a new status check is needed to see the change.
     */
    public void activateSamsungPay() {
        samsungPayHelper.activateSamsungPay();
    }

    /**
     * The same precondition applies as for activateSamsungPay.
     */
    public void updateSamsungPay() {
        samsungPayHelper.updateSamsungPay();
    }

    public void setMambaClickSource(String mambaClickSource) {
        this.mambaClickSource = mambaClickSource;
    }
}
