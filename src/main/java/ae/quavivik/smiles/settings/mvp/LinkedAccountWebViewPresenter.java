/*
 * Fetches resources for the stored MSISDN through DigitalRepository and passes the result to a
 * LinkedAccountWebViewContract$View. The request runs on an io thread and results come back on the
 * main thread. The subscription goes into the inherited compositeDisposable, which dispose()
 * clears.
 */
package ae.quavivik.smiles.settings.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.home.resources.ResourceRequest;
import ae.quavivik.smiles.core.models.home.resources.ResourceResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LinkedAccountWebViewPresenter extends BaseActivityPresenter {

    private LinkedAccountWebViewContract$View view;
    public LinkedAccountWebViewPresenter(DigitalRepository digitalRepository, LinkedAccountWebViewContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }
    @Override
    public boolean checkLogoutErrorCode(String errorCode) {
        return false;
    }

    public void dispose() {
        if (compositeDisposable != null) compositeDisposable.dispose();
    }

    /**
     * Unlike the interests fetch, it does not check that an MSISDN is stored. It also shows no
     * progress dialog or refresh indicator, so the view gets only the success or failure callback.
     */
    public void loadResources() {
        ResourceRequest resourceRequest = new ResourceRequest();
        resourceRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getResources(resourceRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Decrements only when the resource is not idle; this runs on success or error
                    // but not when dispose() cancels the request.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(resourceResponse -> {
                            if (resourceResponse != null) {
                                if (checkLogoutErrorCode(resourceResponse.getErrorCode()))
                                    return;
                                // Only a null message is success; any non-null message, including
                                // "", goes to onGetResourcesFailure unchanged.
                                if (resourceResponse.getResponseMessage() == null) {
                                    view.onGetResourcesSuccess(resourceResponse);
                                } else {
                                    view.onGetResourcesFailure(resourceResponse.getResponseMessage());
                                }
                            } else {
                                view.onGetResourcesFailure(view.getGenericErrorMessage());
                            }
                        },
                        throwable -> {
                            // Any error yields the generic message rather than the throwable's
                            // text.
                            view.onGetResourcesFailure(view.getGenericErrorMessage());
                        }));
    }
}
