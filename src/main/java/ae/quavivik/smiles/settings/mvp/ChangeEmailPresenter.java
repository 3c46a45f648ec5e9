/*
 * Sends an email address change through DigitalRepository and reports the outcome to a
 * ChangeEmailContract$View. Unlike the base-presenter classes, it creates and owns its
 * CompositeDisposable, so its owner must call dispose() to cancel a pending request. The request
 * runs on an io thread, results arrive on the main thread, and the Espresso idling counter stays
 * raised until the request terminates.
 */
package ae.quavivik.smiles.settings.mvp;

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.changeemailaddress.ChangeEmailAddressRequest;
import ae.quavivik.smiles.core.models.settings.changeemailaddress.ChangeEmailAddressResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class ChangeEmailPresenter {
    private DigitalRepository digitalRepository;
    private ChangeEmailContract$View view;
    private CompositeDisposable compositeDisposable;


    public ChangeEmailPresenter(DigitalRepository digitalRepository, ChangeEmailContract$View view) {
        this.digitalRepository = digitalRepository;
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
    }

    /**
     * The old address comes from stored preferences and only the new one from the caller. A null
     * newEmailAddress makes requireNonNull throw after the progress dialog is already shown, and
     * no request is sent.
     */
    public void changeEmailAddress(String newEmailAddress) {
        EspressoIdlingResource.increment();
        view.showProgressDialog();
        ChangeEmailAddressRequest changeEmailAddressRequest = new ChangeEmailAddressRequest();
        changeEmailAddressRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        changeEmailAddressRequest.setOldEmailAddress(SharedPreferencesManager.getInstance().getUserEmail());
        changeEmailAddressRequest.setNewEmailAddress(Objects.requireNonNull(newEmailAddress));
        compositeDisposable.add(digitalRepository.changeEmailAddress(changeEmailAddressRequest)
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
                        if (checkLogoutErrorCode(changeEmailAddressResponse.getErrorCode()))
                            return;
                        // Success needs a null message. An empty string "" counts as failure here,
                        // unlike the TextUtils check in the interests presenter, and the failure
                        // carries the server's response code.
                        if (changeEmailAddressResponse.getResponseMessage() == null) {
                            view.onChangeEmailAddressSuccess(changeEmailAddressResponse);
                        } else {
                            view.onChangeEmailAddressFailure(changeEmailAddressResponse.getResponseMessage(),changeEmailAddressResponse.getResponseCode());
                        }
                    } else {
                        // A null response and a thrown error both report the generic message with
                        // an empty error code.
                        view.onChangeEmailAddressFailure(view.getGenericErrorMessage(),"");
                    }
                }, throwable -> {
                    view.hideProgressDialog();
                    view.onChangeEmailAddressFailure(view.getGenericErrorMessage(),"");
                }));
    }


    /**
     * Always false, so the logout return above never fires.
     */
    public boolean checkLogoutErrorCode(String errorCode){
        return false;
    }

    public void dispose() {
        if (compositeDisposable != null) compositeDisposable.dispose();
    }
}
