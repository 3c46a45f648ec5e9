/*
 * Loads the insurance section for a screen. loadInsuranceSection checks the stored credentials,
 * shows a progress dialog, requests the section from the repository on an io thread, and reports
 * the result to the view on the main thread. The subscription is held in the inherited
 * compositeDisposable so that dispose can cancel it. The Espresso idling counter is raised before
 * the request and lowered when the stream terminates.
 */
package ae.quavivik.smiles.insurance.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.insurance.GetInsuranceSectionRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InsurancePresenter extends BaseActivityPresenter {

    private InsuranceContract$View view;

    public InsurancePresenter(DigitalRepository digitalRepository, InsuranceContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    public void loadInsuranceSection() {
        // Guests need only an auth token, while other users also need a stored msisdn. A missing
        // value ends the call silently, with no progress dialog and no callback to the view.
        if (isGuestUser()) {
            if (SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
                return;
            }
        } else {
            if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() ||
                    SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
                return;
            }
        }

        // A device id is required for both kinds of user.
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }
        view.showProgressDialog();
        EspressoIdlingResource.increment();
        GetInsuranceSectionRequest getInsuranceSectionRequest = new GetInsuranceSectionRequest();

        // The order of observeOn and subscribeOn does not matter here: subscribeOn moves the
        // upstream request onto the io scheduler wherever it appears, while results are still
        // delivered on the main thread.
        compositeDisposable.add(digitalRepository.getInsuranceSection(getInsuranceSectionRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // The decrement is skipped when the idling resource already reports idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(getInsuranceSectionResponse -> {
                            view.hideProgressDialog();
                            if (getInsuranceSectionResponse != null) {
                                if (checkLogoutErrorCode(getInsuranceSectionResponse.getErrorCode())) {
                                    return;
                                }
                                // An empty responseMessage is read as success, and a non-empty one
                                // is passed to the view as the error text.
                                if (TextUtils.isEmpty(getInsuranceSectionResponse.getResponseMessage())) {
                                    // A success with a null or empty insurance section list is
                                    // still reported as a failure with the generic message.
                                    if (getInsuranceSectionResponse.getInsuranceSection() != null && getInsuranceSectionResponse.getInsuranceSection().size() > 0) {
                                        view.onInsuranceSectionSuccess(getInsuranceSectionResponse);
                                    } else {
                                        view.onInsuranceSectionFailure(view.getGenericErrorMessage());
                                    }
                                } else {
                                    view.onInsuranceSectionFailure(getInsuranceSectionResponse.getResponseMessage());
                                }
                            } else {
                                view.onInsuranceSectionFailure(view.getGenericErrorMessage());
                            }
                        },
                        throwable -> {
                            // Any error in the stream hides the dialog and reports the generic
                            // message.
                            view.hideProgressDialog();
                            view.onInsuranceSectionFailure(view.getGenericErrorMessage());
                        }));
    }

    /**
     * Once disposed, a CompositeDisposable immediately disposes anything added later, so
     * loadInsuranceSection has no effect on this presenter after this call.
     */
    public void dispose() {
        if (compositeDisposable != null) compositeDisposable.dispose();
    }

    /**
     * Returns false for every code, so the logout branch at the top of the success handler never
     * stops processing in this class.
     */
    @Override
    public boolean checkLogoutErrorCode(String errorCode) {
        return false;
    }
}
