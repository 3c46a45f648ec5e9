/*
 * Presents the coupons-and-vouchers screen by loading the voucher list and a video tutorial
 * through the repository and routing each result to view callbacks. Both loads quietly do nothing
 * unless stored credentials and a device id are present. They subscribe on an IO thread and
 * deliver results on the main thread. Each subscription is added to the shared disposable set that
 * dispose clears. Each load also raises the Espresso idling counter before the request and lowers
 * it when the request ends.
 */
package ae.quavivik.smiles.couponsandvouchers.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialRequest;
import ae.quavivik.smiles.core.models.vouchers.getvoucherslist.GetVouchersListRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CouponAndVouchersPresenter extends BaseActivityPresenter {

    private CouponsAndVouchersContract$View view;

    public CouponAndVouchersPresenter(DigitalRepository digitalRepository, CouponsAndVouchersContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    public void dispose() {
        // Guards against a null set. Once the set is disposed, any later add to it is disposed
        // immediately instead of running.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Returns false for every code, so the early-return checks in both success handlers never stop
     * the handling here.
     */
    public boolean checkLogoutErrorCode(String errorCode) {
        return false;
    }

    public void loadCouponsAndVouchers(GetVouchersListRequest getVouchersListRequest) {
        // Requires both a non-empty stored phone number and a non-empty auth token; otherwise the
        // call does nothing and the view is not told.
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {

            // A missing device id also returns before the refresh indicator starts, so no spinner
            // is left running.
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
                return;

            view.loadSwipeRefresh();

            // Incremented once per request, and the doOnTerminate below pairs it with at most one
            // decrement, on either success or error.
            EspressoIdlingResource.increment();
            compositeDisposable.add(digitalRepository.getVouchersList(getVouchersListRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        // Skips the decrement when the idling resource already reports idle.
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow())
                            EspressoIdlingResource.decrement();
                    })
                    .subscribe(getVouchersListResponse -> {
                                // The spinner is cancelled before any branch runs, including the
                                // null-response branch.
                                view.cancelSwipeRefresh();
                                if (getVouchersListResponse != null) {
                                    if (checkLogoutErrorCode(getVouchersListResponse.getErrorCode())) {
                                        return;
                                    }

                                    // A null or empty response message means success. Any text is
                                    // passed to the view as the failure message: a message "X"
                                    // calls onGetVouchersListFailure("X").
                                    if (TextUtils.isEmpty(getVouchersListResponse.getResponseMessage())) {
                                        view.onGetVouchersListSuccess(getVouchersListResponse);
                                    } else {
                                        view.onGetVouchersListFailure(getVouchersListResponse.getResponseMessage());
                                    }
                                } else {
                                    view.onGetVouchersListFailure(view.getGenericErrorMessage());
                                }
                            },
                            throwable -> {
                                // Any error from the request stops the spinner and then reports
                                // the generic message.
                                view.cancelSwipeRefresh();
                                view.onGetVouchersListFailure(view.getGenericErrorMessage());
                            }));
        }
    }

    public void loadVideoTutorial() {
        // Guests need only an auth token, while other users need both a phone number and a token.
        // In either case, a missing device id then stops the load.
        if (isGuestUser()) {
            if (SharedPreferencesManager.getInstance().getAuthToken().isEmpty())

                return;
        } else if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() ||
                SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
            return;

        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())

            return;

        GetVideoTutorialRequest obj = new GetVideoTutorialRequest();
        // For a guest, the phone number is not checked, so it is sent as stored, even when empty.
        obj.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        obj.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        obj.setSectionKey("voucherListing");
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getVideoTutorial(obj)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow())
                        EspressoIdlingResource.decrement();
                })
                .subscribe(getVideoTutorialResponse -> {
                            if (getVideoTutorialResponse != null) {
                                if (checkLogoutErrorCode(getVideoTutorialResponse.getErrorCode())) {
                                    return;
                                }

                                // Unlike the voucher load, only a null message counts as success;
                                // an empty string falls through to the error-code check.
                                if (getVideoTutorialResponse.getResponseMessage() == null) {
                                    view.onloadVideoTutorialSuccess(getVideoTutorialResponse);
                                } else if (getVideoTutorialResponse.getErrorCode() != null && getVideoTutorialResponse.getErrorCode().equalsIgnoreCase("token_001")) {
                                    view.logOut();
                                } else {
                                    view.onloadVideoTutorialFailure(getVideoTutorialResponse);
                                }

                            } else {
                                // A null response and a thrown error both pass null to the failure
                                // callback. Unlike the voucher load, this path does not touch the
                                // spinner.
                                view.onloadVideoTutorialFailure(null);
                            }
                        },
                        throwable -> view.onloadVideoTutorialFailure(null)));
    }
}
