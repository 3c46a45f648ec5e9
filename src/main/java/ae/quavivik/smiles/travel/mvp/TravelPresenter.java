/*
 * Presents travel-related data by building request objects from stored user values and passing
 * each to the repository, then reporting the results to the travel view. Each load method follows
 * the same pattern: it raises the test idling counter, does the work on the io scheduler and
 * delivers the result on the main thread. It then routes a null reply, a reply carrying a
 * responseMessage, or an error to the matching failure callback, and everything else to the
 * success callback. All subscriptions go into the shared compositeDisposable from the base
 * presenter, so dispose() stops every pending call at once.
 */
package ae.quavivik.smiles.travel.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.blockchain.loyaltytoetihadpoints.LoyaltyToEtihadPointsRequest;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoRequest;
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlRequest;
import ae.quavivik.smiles.core.models.settings.gettravelsection.GetTravelSectionRequest;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TravelPresenter extends BaseActivityPresenter {

    /**
     * Holds the same instance as the base presenter, but typed as the travel view so that the
     * travel-specific callbacks can be called.
     */
    private final TravelContract$View view;

    public TravelPresenter(DigitalRepository digitalRepository, TravelContract$View travelView) {
        super(digitalRepository, travelView);
        this.view = travelView;
    }

    /**
     * The progress dialog stays visible on the success path; only the failure branches below hide
     * it.
     */
    public void convertLoyaltyToEtihadPoints(String membershipID, long loyaltyAmount, long etihadAmount) {
        view.showProgressDialog();
        LoyaltyToEtihadPointsRequest baseRequest = new LoyaltyToEtihadPointsRequest();
        baseRequest.setMembershipId(membershipID);
        baseRequest.setLoyaltyPoints(loyaltyAmount);
        baseRequest.setEtihadPoints(etihadAmount);
        // The msisdn is read from shared preferences at call time, not passed in by the caller.
        baseRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        EspressoIdlingResource.increment();
        // subscribeOn puts the repository work on an io thread, and observeOn delivers results on
        // the main thread so the view can be updated.
        compositeDisposable.add(digitalRepository.convertLoyaltyToEtihadPoints(baseRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) EspressoIdlingResource.decrement();})
                .subscribe(convertPointResponse -> {
                    if (convertPointResponse == null) {
                        view.hideProgressDialog();
                        view.onConvertPointsFailure(view.getGenericErrorMessage());
                    } else {
                        // Success needs both a null responseMessage and status 204. For example,
                        // status 200 with no responseMessage still goes to the failure callback.
                        if (convertPointResponse.getResponseMessage() == null) {
                            if (convertPointResponse.getStatus() == 204) {
                                view.onConvertPointsSuccess(convertPointResponse.getSuccessMessage());
                            } else {
                                view.hideProgressDialog();
                                // For a non-204 status, the reply's success-message field is shown
                                // as the failure text.
                                view.onConvertPointsFailure(convertPointResponse.getSuccessMessage());
                            }
                        } else {
                            view.hideProgressDialog();
                            view.onConvertPointsFailure(convertPointResponse.getResponseMessage());
                        }
                    }
                }, throwable -> {
                    view.hideProgressDialog();
                    view.onConvertPointsFailure(view.getGenericErrorMessage());
                }));
    }

    /**
     * Once the composite is disposed, RxJava disposes anything later added to it straight away, so
     * this presenter's load methods cannot run again after this call.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Does nothing, and calls back nothing, unless msisdn, auth token and device id are all
     * non-empty, so the view gets no failure callback in that case.
     */
    public void getLiveChatDetails(String chatBotType) {
        if(SharedPreferencesManager.getInstance().getMsisdn().isEmpty() ||  SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            return;
        }
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }
        LiveChatRequest baseRequest = new LiveChatRequest();
        baseRequest.setChatbotType(chatBotType);
        EspressoIdlingResource.increment();
        // Unlike the success path of convertLoyaltyToEtihadPoints, both outcomes here hide the
        // progress dialog.
        view.showProgressDialog();
        compositeDisposable.add(digitalRepository.getChatBotDetails(baseRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // doOnTerminate runs on both success and error. The decrement happens only
                    // while the resource reports busy, so a finished call never lowers an idle
                    // counter.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow())
                        EspressoIdlingResource.decrement();
                })
                .subscribe(liveChatResponse -> {
                    view.hideProgressDialog();
                    // Any non-null responseMessage counts as failure, but the generic message is
                    // shown instead of the server's text.
                    if (liveChatResponse != null && liveChatResponse.getResponseMessage() == null) {
                        view.onLiveChatDetailsSuccess(liveChatResponse, chatBotType);
                    } else {
                        view.onLiveChatDetailsFailure(view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    view.hideProgressDialog();
                    view.onLiveChatDetailsFailure(view.getGenericErrorMessage());
                }));
    }

    /**
     * Shows no indicator itself, yet hides both loading and progress on completion, clearing
     * whatever was showing before the call.
     */
    public void loadTravelPartnerUrl(final int value) {
        GetTravelPartnerUrlRequest baseRequest = new GetTravelPartnerUrlRequest();
        // The int is passed through unchanged as the URL type.
        baseRequest.setUrlType(value);
        baseRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getTravelPartnerUrl(baseRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) EspressoIdlingResource.decrement();})
                .subscribe(travelPartnerUrlResponse -> {
                    view.hideLoading();
                    view.hideProgressDialog();
                    if (travelPartnerUrlResponse != null) {
                        if (travelPartnerUrlResponse.getResponseMessage() == null) {
                            view.onGetTravelPartnerUrlSuccess(travelPartnerUrlResponse);
                        } else view.onGetTravelPartnerUrlFailure(travelPartnerUrlResponse.getResponseMessage());
                    } else view.onGetTravelPartnerUrlFailure(view.getGenericErrorMessage());
                }, throwable -> {
                    view.hideLoading();
                    view.hideProgressDialog();
                    view.onGetTravelPartnerUrlFailure(view.getGenericErrorMessage());
                }));
    }

    public void loadTravelSection() {
        // Shows the inline loading indicator. Completion hides it together with the progress
        // dialog.
        view.showLoading();
        GetTravelSectionRequest baseRequest = new GetTravelSectionRequest();
        baseRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getTravelSection(baseRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) EspressoIdlingResource.decrement();})
                .subscribe(travelSectionResponse -> {
                    view.hideLoading();
                    view.hideProgressDialog();
                    if (travelSectionResponse != null) {
                        if (travelSectionResponse.getResponseMessage() == null) {
                            view.onGetTravelSectionSuccess(travelSectionResponse);
                        } else view.onGetTravelSectionFailure(travelSectionResponse.getResponseMessage());
                    } else view.onGetTravelSectionFailure(view.getGenericErrorMessage());
                }, throwable -> {
                    view.hideLoading();
                    view.hideProgressDialog();
                    view.onGetTravelSectionFailure(view.getGenericErrorMessage());
                }));
    }

    public void loadUserAvailablePoints() {
        PaymentInfoRequest baseRequest = new PaymentInfoRequest();
        baseRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        baseRequest.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        // The payment item type is fixed at 1 for every call.
        baseRequest.setPaymentItemType(1);
        // The app language is sent too, unlike the other requests in this presenter.
        baseRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getPaymentInfo(baseRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) EspressoIdlingResource.decrement();})
                .subscribe(paymentInfoResponse -> {
                    view.hideLoading();
                    view.hideProgressDialog();
                    if (paymentInfoResponse != null) {
                        if (paymentInfoResponse.getResponseMessage() == null) {
                            view.onGetPaymentInfoSuccess(paymentInfoResponse);
                        } else view.onGetPaymentInfoFailure(paymentInfoResponse.getResponseMessage());
                    } else view.onGetPaymentInfoFailure(view.getGenericErrorMessage());
                }, throwable -> {
                    view.hideLoading();
                    view.hideProgressDialog();
                    view.onGetPaymentInfoFailure(view.getGenericErrorMessage());
                }));
    }
}
