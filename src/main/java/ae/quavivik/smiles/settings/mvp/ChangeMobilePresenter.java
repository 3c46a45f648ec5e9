/*
 * Submits a mobile number change built by the caller and routes the reply to one of three
 * ChangeMobileContract$View outcomes. It owns its CompositeDisposable and runs the request on an
 * io thread, with results on the main thread. It shows a progress dialog for the request's
 * duration and keeps the Espresso idling counter raised until the request terminates.
 */
package ae.quavivik.smiles.settings.mvp;

import ae.quavivik.smiles.core.models.settings.changemobilenumber.ChangeMobileNumberRequest;
import ae.quavivik.smiles.core.models.settings.changemobilenumber.ChangeMobileNumberResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

public class ChangeMobilePresenter {
    private DigitalRepository digitalRepository;
    private ChangeMobileContract$View view;
    private CompositeDisposable compositeDisposable;

    public ChangeMobilePresenter(DigitalRepository digitalRepository, ChangeMobileContract$View view) {
        this.digitalRepository = digitalRepository;
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
    }

    /**
     * Reads nothing from preferences, so the caller must fill in the whole request.
     */
    public void changeMobileNumber(ChangeMobileNumberRequest changeMobileNumberRequest) {
        EspressoIdlingResource.increment();
        view.showProgressDialog();
        compositeDisposable.add(digitalRepository.changeMobileNumber(changeMobileNumberRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(changeMobileNumberResponse -> {
                    view.hideProgressDialog();
                    if (changeMobileNumberResponse != null) {
                        if (checkLogoutErrorCode(changeMobileNumberResponse.getErrorCode()))
                            return;
                        // A null message with an empty or null limit-exceeded title is success. A
                        // null message with a title such as "Limit reached" goes to
                        // onChangeMobileNumberOtpLimitExceeded. Any non-null message, even "", is
                        // a failure that carries the response code.
                        if (changeMobileNumberResponse.getResponseMessage() == null) {
                            if(StringUtils.isEmpty(changeMobileNumberResponse.getLimitExceededTitle()))
                                view.onChangeMobileNumberSuccess(changeMobileNumberResponse);
                            else
                                view.onChangeMobileNumberOtpLimitExceeded(changeMobileNumberResponse);
                        } else {
                            view.onChangeMobileNumberFailure(changeMobileNumberResponse.getResponseMessage(), changeMobileNumberResponse.getResponseCode());
                        }
                    } else {
                        // A null response and a thrown error both give the generic message with an
                        // empty code.
                        view.onChangeMobileNumberFailure(view.getGenericErrorMessage(), "");
                    }
                }, throwable -> {
                    view.hideProgressDialog();
                    view.onChangeMobileNumberFailure(view.getGenericErrorMessage(),"");
                }));
    }

    /**
     * Always false, so the response callback never takes the logout return.
     */
    public boolean checkLogoutErrorCode(String errorCode){
        return false;
    }

    public void dispose() {
        if (compositeDisposable != null) compositeDisposable.dispose();
    }
}
