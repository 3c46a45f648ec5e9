/*
 * Drives the FAQ details screen through three independent requests: FAQ details by id, a travel
 * partner URL, and live chat details for a bot type. Each request shows a loading indicator and
 * runs on an IO thread. On the main thread it hides the indicator and calls one success or failure
 * callback on the view. The FAQ details load uses the swipe-refresh indicator, while the other two
 * use the progress dialog. All subscriptions share the composite disposable that dispose() clears,
 * and each raises the Espresso idling counter until it terminates.
 */
package ae.quavivik.smiles.helpandsupport.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.getfaqdetails.GetFAQDetailsRequest;
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlRequest;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FAQDetailsActivityPresenter extends BaseActivityPresenter {

    /**
     * Kept with the details contract type so that its screen-specific callbacks can be called.
     */
    private final FAQDetailsActivityContract$View view;

    public FAQDetailsActivityPresenter(DigitalRepository digitalRepository, FAQDetailsActivityContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * Cancels all in-flight requests; anything added to the disposed composite afterwards is
     * disposed at once, so later loads deliver no callbacks.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public void loadFAQDetails(int faqId) {
        view.loadSwipeRefresh();

        GetFAQDetailsRequest requestModel = new GetFAQDetailsRequest();
        requestModel.setFaqId(faqId);

        EspressoIdlingResource.increment();
        // subscribeOn places the network call on the IO scheduler regardless of its position after
        // observeOn, which moves the callbacks below it to the main thread.
        compositeDisposable.add(digitalRepository.getFAQDetails(requestModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Guards against decrementing a counter that is already idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                            view.cancelSwipeRefresh();
                            if (response != null) {
                                // A null response message is success; a server message such as "X"
                                // is passed through as onGetFAQDetailsFailure("X").
                                if (response.getResponseMessage() == null) {
                                    view.onGetFAQDetailsSuccess(response);
                                } else {
                                    view.onGetFAQDetailsFailure(response.getResponseMessage());
                                }
                            } else {
                                view.onGetFAQDetailsFailure(view.getGenericErrorMessage());
                            }
                        },
                        throwable -> {
                            view.cancelSwipeRefresh();
                            view.onGetFAQDetailsFailure(view.getGenericErrorMessage());
                        }));
    }

    public void loadTravelPartnerUrl(int urlType) {
        view.showProgressDialog();

        GetTravelPartnerUrlRequest requestModel = new GetTravelPartnerUrlRequest();
        requestModel.setUrlType(urlType);
        // The phone number stored in shared preferences is sent along with the URL type.
        requestModel.setMsisdn(SharedPreferencesManager.getInstance(). getMsisdn());

        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getTravelPartnerUrl(requestModel)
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
                                if (response.getResponseMessage() == null) {
                                    view.onGetTravelPartnerUrlSuccess(response);
                                } else {
                                    view.onGetTravelPartnerUrlFailure(response.getResponseMessage());
                                }
                            } else {
                                view.onGetTravelPartnerUrlFailure(view.getGenericErrorMessage());
                            }
                        },
                        throwable -> {
                            view.hideProgressDialog();
                            view.onGetTravelPartnerUrlFailure(view.getGenericErrorMessage());
                        }));
    }

    public void getLiveChatDetails(String botType) {
        // If the stored number, auth token or device id is empty, this returns without showing the
        // dialog or calling any view callback, so the view gets no signal in that case.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty())
            return;
        if (SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
            return;
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;
        LiveChatRequest liveChatRequest = new LiveChatRequest();
        liveChatRequest.setChatbotType(botType);
        // The counter is raised only after the preference checks, so an early return leaves it
        // untouched.
        EspressoIdlingResource.increment();
        view.showProgressDialog();
        compositeDisposable.add(digitalRepository.getChatBotDetails(liveChatRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                            view.hideProgressDialog();
                            // Unlike the other loads, the server message is not shown here: a null
                            // response or any non-null message yields the generic error text.
                            if (response != null && response.getResponseMessage() == null) {
                                // The requested bot type is passed back to the view along with the
                                // response.
                                view.onLiveChatDetailsSuccess(response, botType);
                            } else {
                                view.onLiveChatDetailsFailure(view.getGenericErrorMessage());
                            }
                        },
                        throwable -> {
                            view.hideProgressDialog();
                            view.onLiveChatDetailsFailure(view.getGenericErrorMessage());
                        }));
    }
}
