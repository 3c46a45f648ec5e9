/*
 * Sends either a verification email or an email-change request for the signed-in user, and reports
 * the outcome to the view. Both request methods follow the same path: they return silently unless
 * the stored msisdn, auth token and device id are all non-empty. They then show progress, raise
 * the test idling counter, run the repository call on the io scheduler and handle the result on
 * the main thread. Success needs both an empty response message and status 204; every other
 * outcome reaches onVerifyEmailFailure. dispose() cancels in-flight calls held in the composite
 * disposable, after which no view callback fires.
 */
package ae.quavivik.smiles.mamba.cart.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.changeemailaddress.ChangeEmailAddressRequest;
import ae.quavivik.smiles.core.models.settings.sendverificationemail.SendVerificationEmailRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EmailVerificationPresenter extends BaseActivityPresenter {

    /**
     * Typed copy of the view so the contract's email callbacks and getGenericErrorMessage can be
     * called; the base class receives the same object.
     */
    private EmailVerificationContract$View view;

    public EmailVerificationPresenter(DigitalRepository repository,
                                      EmailVerificationContract$View view) {
        super(repository, view);

        this.view = view;
    }

    public void dispose() {
        // The composite disposable comes from the base class, so it is checked before use.
        if (compositeDisposable != null) compositeDisposable.dispose();
    }

    public void sendVerificationEmail(SendVerificationEmailRequest request) {
        // Returning here gives the view no callback at all: no progress dialog and no failure
        // message.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                || SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
            return;

        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) return;

        view.showProgressDialog();

        // Paired with the decrement in doOnTerminate, which runs on both the success and the error
        // path, so every request releases the counter it raised.
        EspressoIdlingResource.increment();

        compositeDisposable.add(digitalRepository.sendVerificationEmail(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // The decrement runs only while the counter is busy, so it is never pushed
                    // below idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(sendVerificationEmailResponse -> {
                    view.hideProgressDialog();

                    if (sendVerificationEmailResponse != null) {
                        // For example, status 204 with a null message is a success; status 204
                        // with a non-empty message, or status 200 with an empty one, is a failure
                        // that passes that message on.
                        if (TextUtils.isEmpty(sendVerificationEmailResponse.getResponseMessage()) &&
                                sendVerificationEmailResponse.getStatus() == 204) {
                            view.onVerifyEmailSuccess();
                        } else {
                            view.onVerifyEmailFailure(sendVerificationEmailResponse.getResponseMessage());
                        }
                    } else {
                        // A null response is treated like an error and gets the generic text.
                        view.onVerifyEmailFailure(view.getGenericErrorMessage());
                    }
                }, (throwable) -> {
                    // Network or parsing errors also hide the dialog first, so the UI never stays
                    // blocked.
                    view.hideProgressDialog();
                    view.onVerifyEmailFailure(view.getGenericErrorMessage());
                }));
    }

    public void verifyEmail(String emailAddress) {
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                || SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
            return;

        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) return;

        view.showProgressDialog();

        EspressoIdlingResource.increment();

        // The old address is the one stored locally and the new one is the argument, so the stored
        // email must be current for the request to match the account.
        ChangeEmailAddressRequest request = new ChangeEmailAddressRequest();
        request.setOldEmailAddress(SharedPreferencesManager.getInstance().getUserEmail());
        request.setNewEmailAddress(emailAddress);

        // Same scheduling, idling and 204-with-empty-message rule as sendVerificationEmail, and it
        // reports through the same success and failure callbacks.
        compositeDisposable.add(digitalRepository.changeEmailAddress(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(changeEmailAddressResponse -> {
                    view.hideProgressDialog();

                    if (changeEmailAddressResponse != null) {
                        if (TextUtils.isEmpty(changeEmailAddressResponse.getResponseMessage()) &&
                                changeEmailAddressResponse.getStatus() == 204) {
                            view.onVerifyEmailSuccess();
                        } else {
                            view.onVerifyEmailFailure(changeEmailAddressResponse.getResponseMessage());
                        }
                    } else {
                        view.onVerifyEmailFailure(view.getGenericErrorMessage());
                    }
                }, (throwable -> {
                    view.hideProgressDialog();
                    view.onVerifyEmailFailure(view.getGenericErrorMessage());
                })));
    }
}
