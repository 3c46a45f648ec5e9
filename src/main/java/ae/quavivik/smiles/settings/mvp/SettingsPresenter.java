/*
 * Drives the settings screen's server calls (eligibility lookup, logout, verification email,
 * notification flag update and touch ID enablement), and each one reports back through the view's
 * success and failure callbacks. Every request first checks the stored session in
 * SharedPreferencesManager and does nothing if the MSISDN, auth token or device ID is empty; the
 * exception is logout, which treats a missing MSISDN or token as already logged out. Each call
 * runs on the io scheduler, delivers its result on the Android main thread, and is added to the
 * inherited compositeDisposable so that dispose() can cancel it. The Espresso idling counter is
 * raised before each request and lowered when it terminates, so UI tests wait for it.
 */
package ae.quavivik.smiles.settings.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.home.geteligibilitymatrix.GetEligibilityMatrixRequest;
import ae.quavivik.smiles.core.models.login.enabletouchid.EnableTouchIdRequest;
import ae.quavivik.smiles.core.models.settings.logout.LogOutRequest;
import ae.quavivik.smiles.core.models.settings.sendverificationemail.SendVerificationEmailRequest;
import ae.quavivik.smiles.core.models.settings.updatenotificationflag.UpdateNotificationFlagRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettingsPresenter extends BaseActivityPresenter {
    /**
     * Settings-typed reference to the same object handed to the base class, kept so that
     * settings-specific callbacks such as onLogoutSuccess can be called without casting.
     */
    private SettingsContract$View view;

    public SettingsPresenter(DigitalRepository digitalRepository, SettingsContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * Cancels every in-flight request added by the methods below. An RxJava CompositeDisposable
     * stays disposed afterward and disposes any later add at once, so requests started after this
     * call never reach the view.
     */
    public void dispose() {
        if (compositeDisposable != null)
            compositeDisposable.dispose();
    }

    public void getEligibilityMatrix() {

        // In guest mode the request is skipped, and the view gets no callback at all, neither
        // success nor failure.
        if (SharedPreferencesManager.getInstance().isUserSelectedGuestMode())
            return;

        // Without both an MSISDN and an auth token this returns with no view callback, as does the
        // device ID check below.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
            return;

        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;

        GetEligibilityMatrixRequest getEligibilityMatrixRequest = new GetEligibilityMatrixRequest();
        // Only the MSISDN and app language go into the request; the token and device ID are
        // checked above but not set here.
        getEligibilityMatrixRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        getEligibilityMatrixRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        // Raised before subscribing so that an Espresso test sees the app as busy until
        // doOnTerminate lowers it again.
        EspressoIdlingResource.increment();
        // subscribeOn puts the repository work on the io scheduler wherever it appears in the
        // chain, while observeOn makes the subscribe callbacks run on the main thread, where the
        // view methods are called.
        compositeDisposable.add(digitalRepository.getEligibilityMatrix(getEligibilityMatrixRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Decrements only while the counter is not idle, so it is not pushed below
                    // zero if it has already returned to idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                    if (response != null) {
                        // An empty responseMessage is the success signal, and any text is passed
                        // to the view as the failure reason; a null response or a thrown error
                        // falls back to the view's generic message.
                        if (TextUtils.isEmpty(response.getResponseMessage())) {
                            view.onGetEligibilityMatrixSuccess(response);
                        } else
                            view.onGetEligibilityMatrixFailure(response.getResponseMessage());
                    } else
                        view.onGetEligibilityMatrixFailure(view.getGenericErrorMessage());
                }, throwable -> {
                    view.onGetEligibilityMatrixFailure(view.getGenericErrorMessage());
                }));
    }

    public void logout() {

        // With no MSISDN or token, the view is told logout succeeded without a network call or a
        // progress dialog.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            view.onLogoutSuccess();
            return;
        }

        // Unlike the branch above, a missing device ID returns with no callback, so the view gets
        // neither success nor failure.
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;

        LogOutRequest logOutRequest = new LogOutRequest();
        logOutRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        // Shown before the request; both the success and error callbacks hide it first, so it is
        // dismissed however the call ends.
        view.showProgressDialog();
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.logOut(logOutRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(logOutResponse -> {
                    // The response content is not examined: any emitted response counts as a
                    // successful logout.
                    view.hideProgressDialog();
                    view.onLogoutSuccess();
                }, throwable -> {
                    view.hideProgressDialog();
                    // Errors report the view's generic message, never a server-provided one.
                    view.onLogoutFailure(view.getGenericErrorMessage());
                }));
    }

    /**
     * The caller builds the request, which is sent unchanged; this method only guards on the
     * stored session before sending.
     */
    public void sendVerificationEmail(SendVerificationEmailRequest sendVerificationEmailRequest) {

        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
            return;

        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;

        view.showProgressDialog();

        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.sendVerificationEmail(sendVerificationEmailRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                    view.hideProgressDialog();
                    if (response != null) {
                        if (TextUtils.isEmpty(response.getResponseMessage())) {
                            // Success needs both an empty message and status 204, so a response
                            // with status 200 and an empty message is reported as a failure.
                            if (response.getStatus() == 204) {
                                view.onSendVerificationEmailSuccess();
                            } else
                                view.onSendVerificationEmailFailure(response.getResponseMessage());
                        } else
                            view.onSendVerificationEmailFailure(response.getResponseMessage());
                    } else
                        view.onSendVerificationEmailFailure(view.getGenericErrorMessage());
                }, throwable -> {
                    view.hideProgressDialog();
                    view.onSendVerificationEmailFailure(view.getGenericErrorMessage());
                }));
    }

    public void updateNotificationFlag(UpdateNotificationFlagRequest updateNotificationFlagRequest) {

        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
            return;

        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;

        view.showProgressDialog();
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.updateNotificationFlag(updateNotificationFlagRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                    view.hideProgressDialog();
                    if (response != null) {
                        if (TextUtils.isEmpty(response.getResponseMessage())) {
                            // Same 204 rule as sendVerificationEmail, but a non-204 status with an
                            // empty message reports the view's generic message rather than the
                            // server text.
                            if (response.getStatus() == 204) {
                                view.onUpdateNotificationFlagSuccess();
                            } else
                                view.onUpdateNotificationFlagFailure(view.getGenericErrorMessage());
                        } else
                            view.onUpdateNotificationFlagFailure(response.getResponseMessage());
                    } else
                        view.onUpdateNotificationFlagFailure(view.getGenericErrorMessage());
                }, throwable -> {
                    view.hideProgressDialog();
                    view.onUpdateNotificationFlagFailure(view.getGenericErrorMessage());
                }));
    }

    public void enableTouchId(EnableTouchIdRequest enableTouchIdRequest) {

        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
            return;

        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;

        view.showProgressDialog();
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.enableTouchId(enableTouchIdRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                    view.hideProgressDialog();
                    if (response != null) {
                        if (TextUtils.isEmpty(response.getResponseMessage())) {
                            // Same rule as sendVerificationEmail: success requires an empty
                            // message together with status 204, so status 200 goes to
                            // onEnableTouchIdFailure.
                            if (response.getStatus() == 204) {
                                view.onEnableTouchIdSuccess();
                            } else
                                view.onEnableTouchIdFailure(response.getResponseMessage());
                        } else
                            view.onEnableTouchIdFailure(response.getResponseMessage());
                    } else
                        view.onEnableTouchIdFailure(view.getGenericErrorMessage());
                }, throwable -> {
                    view.hideProgressDialog();
                    view.onEnableTouchIdFailure(view.getGenericErrorMessage());
                }));
    }
}
