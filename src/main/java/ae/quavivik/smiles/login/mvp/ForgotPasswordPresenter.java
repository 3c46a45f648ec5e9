/*
 * Requests resources for a given key and the stored MSISDN, then gives the view either the
 * matching page address or an error message. loadResources shows the swipe-refresh indicator and
 * raises the idling counter before subscribing. The request runs on the io scheduler and results
 * arrive on the main thread. Each subscribe branch hides the indicator, and doOnTerminate lowers
 * the counter. Subscriptions go into the inherited compositeDisposable, which dispose ends.
 */
package ae.quavivik.smiles.login.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.home.resources.Resource;
import ae.quavivik.smiles.core.models.home.resources.ResourceRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads the page address stored under a resources key ("forgot_password_url" or
 * "forgot_username_url") and hands it to the view.
 */
public class ForgotPasswordPresenter extends BaseActivityPresenter {

    private final ForgotPasswordContract.View view;

    public ForgotPasswordPresenter(DigitalRepository digitalRepository, ForgotPasswordContract.View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * The key argument is matched as given, while resource keys are trimmed and compared ignoring
     * case.
     */
    public void loadResources(String key) {
        ResourceRequest request = new ResourceRequest();
        request.setKey(key);
        request.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        view.loadSwipeRefresh();
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getResources(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Lowers the count only while it is busy, so an already idle count is not
                    // pushed below zero.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                    view.cancelSwipeRefresh();
                    String url = null;
                    // A non-null responseMessage counts as failure even if resources came back. If
                    // several keys match, the last match wins: keys "Forgot_Password_URL " and
                    // "forgot_password_url" both match "forgot_password_url".
                    if (response != null && response.getResponseMessage() == null && response.getResources() != null) {
                        for (Resource resource : response.getResources()) {
                            if (resource.getKey() != null && resource.getKey().trim().equalsIgnoreCase(key)) {
                                url = resource.getValue();
                            }
                        }
                    }
                    // A null or empty value takes the failure path, which prefers the server's
                    // message over the generic one.
                    if (url != null && !url.isEmpty()) {
                        view.loadURL(url);
                    } else {
                        view.onGetResourcesFailure(response != null && response.getResponseMessage() != null
                                ? response.getResponseMessage() : view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    view.cancelSwipeRefresh();
                    view.onGetResourcesFailure(view.getGenericErrorMessage());
                }));
    }

    /**
     * Once disposed, the composite disposes anything added later, so a later load delivers
     * nothing.
     */
    public void dispose() {
        if (compositeDisposable != null) compositeDisposable.dispose();
    }
}
