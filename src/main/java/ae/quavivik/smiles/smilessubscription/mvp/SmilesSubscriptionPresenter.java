/*
 * Runs the subscription screen's network calls. Each public method checks the stored session
 * values, sends one request through the repository on an I/O thread, and hands the result back to
 * the view on the Android main thread. Every request is added to the shared composite disposable,
 * so dispose() cancels all requests still running. Under RxJava's rules, anything added after that
 * is disposed at once. An Espresso idling counter goes up before each request and down when its
 * stream ends, so UI tests can wait for the network. Most handlers use the same rule: a null
 * response message means success, a non-null message is shown as the failure, and a null response
 * or a stream error falls back to the view's generic error text.
 */
package ae.quavivik.smiles.smilessubscription.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest;
import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialRequest;
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeRequest;
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer;
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffersRequest;
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeRequest;
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SmilesSubscriptionPresenter extends BaseActivityPresenter {

    /**
     * Typed as the subscription contract's view so the presenter can call this screen's callbacks;
     * the same object is also passed to the base presenter.
     */
    private SmilesSubscriptionContract$View view;

    public SmilesSubscriptionPresenter(DigitalRepository digitalRepository, SmilesSubscriptionContract$View view) {
        super(digitalRepository, view);
        this.view = view;

    }

    /**
     * Returns false for every code. In this class the early returns after checkLogoutErrorCode in
     * the handlers below never fire, and each response goes on to its success or failure branch.
     */
    @Override
    public boolean checkLogoutErrorCode(String errorCode) {
        return false;
    }

    @Override
    public void dispose() {
        // After this runs, pending responses no longer reach the view. New requests added to the
        // disposed composite are cancelled immediately, so the presenter cannot be reused.
        if (compositeDisposable != null)
            compositeDisposable.dispose();
    }

    /**
     * Fetches the list of lifestyle offers. Guest users need only an auth token, while other users
     * need both an MSISDN and a token. If any required value is empty, the method returns without
     * touching the view, so no spinner appears and no callback fires.
     */
    public void loadLifeStyleOffers() {
        if (isGuestUser()) {
            if (SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
                return;
        } else {
            if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() ||
                    SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
                return;
        }

        // The device ID is required for guests and signed-in users alike.
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;

        // Every spinner started here is stopped first thing in both the success and the error
        // handler, before any other view callback.
        view.loadSwipeRefresh();
        LifestyleOffersRequest lifestyleOffersRequest = new LifestyleOffersRequest();
        // A guest with an empty stored MSISDN still gets past the checks above, so the request
        // goes out carrying that empty MSISDN.
        lifestyleOffersRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        EspressoIdlingResource.increment();
        // subscribeOn affects the source wherever it sits in the chain, so the repository call
        // runs on the I/O scheduler. Everything after observeOn, including doOnTerminate and both
        // handlers, runs on the main thread.
        compositeDisposable.add(digitalRepository.getLifeStyleOffers(lifestyleOffersRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Runs when the stream completes or fails, and lowers the counter only while
                    // the resource still reports busy. A counter that is already idle is left
                    // alone; the same guard appears in every request below.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(getLifeStyleOffersResponse -> {
                            view.cancelSwipeRefresh();
                            if (getLifeStyleOffersResponse != null) {
                                if (checkLogoutErrorCode(getLifeStyleOffersResponse.getErrorCode()))
                                    return;
                                // A null message is the success marker. When a message is present,
                                // a customer flagged as not eligible goes to onNotEligibleCustomer
                                // with the whole response. Any other response shows its message as
                                // a plain failure.
                                if (getLifeStyleOffersResponse.getResponseMessage() == null) {
                                    view.onGetLifeStyleOffersSuccess(getLifeStyleOffersResponse);
                                } else {
                                    // Eligibility is read only when a message is present, so a
                                    // null message with the flag false still counts as success.
                                    if (getLifeStyleOffersResponse.getResponseMessage() != null && !getLifeStyleOffersResponse.isCustomerElgibile())
                                        view.onNotEligibleCustomer(getLifeStyleOffersResponse);
                                    else
                                        view.onGetLifeStyleOffersFailure(getLifeStyleOffersResponse.getResponseMessage());
                                }
                            } else {
                                // A null response carries no message of its own, so the view's
                                // generic text is shown instead.
                                view.onGetLifeStyleOffersFailure(view.getGenericErrorMessage());
                            }
                        }
                        , e -> {
                            view.cancelSwipeRefresh();
                            view.onGetLifeStyleOffersFailure(view.getGenericErrorMessage());
                        }));
    }

    /**
     * Loads the tutorial video for the "subscription" section in the stored app language. It needs
     * an MSISDN, an auth token and a device ID, and has no guest branch, so any user without a
     * stored MSISDN gets no request. It shows no spinner or dialog, and it returns silently when a
     * value is missing.
     */
    public void loadVideoTutorial() {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
                return;

            GetVideoTutorialRequest getVideoTutorialRequest = new GetVideoTutorialRequest();
            getVideoTutorialRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
            getVideoTutorialRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
            getVideoTutorialRequest.setSectionKey("subscription");

            EspressoIdlingResource.increment();
            compositeDisposable.add(digitalRepository.getVideoTutorial(getVideoTutorialRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    })
                    .subscribe(getVideoTutorialResponse -> {
                        if (getVideoTutorialResponse != null) {

                            if (checkLogoutErrorCode(getVideoTutorialResponse.getErrorCode()))
                                return;

                            if (getVideoTutorialResponse.getResponseMessage() == null) {
                                view.onloadVideoTutorialSuccess(getVideoTutorialResponse);
                            } else {
                                // When a message is present, the error code "token_001" (compared
                                // ignoring case) logs the user out. Any other code, or no code at
                                // all, passes the whole response to the failure callback. The null
                                // check comes first because equalsIgnoreCase is called on the code
                                // itself.
                                if (getVideoTutorialResponse.getErrorCode() != null) {
                                    if (getVideoTutorialResponse.getErrorCode().equalsIgnoreCase("token_001")) {
                                        view.logOut();
                                    } else {
                                        view.onloadVideoTutorialFailure(getVideoTutorialResponse);
                                    }
                                } else {
                                    view.onloadVideoTutorialFailure(getVideoTutorialResponse);
                                }
                            }
                        } else {
                            // Both a null response and a stream error pass null here, so the
                            // view's failure handler must accept a null argument.
                            view.onloadVideoTutorialFailure(null);
                        }
                    }, e -> {
                        view.onloadVideoTutorialFailure(null);
                    }));
        }
    }

    /**
     * Requests one offer priced with the given promo code. offerId and promoCode go into the
     * request as received, with no checks here. Gating matches loadVideoTutorial, and spinner
     * handling matches loadLifeStyleOffers.
     */
    public void loadLifeStylePromoOffer(String offerId, String promoCode) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
                return;

            view.loadSwipeRefresh();
            LifestyleOffersRequest lifestyleOffersRequest = new LifestyleOffersRequest();
            lifestyleOffersRequest.setOfferId(offerId);
            lifestyleOffersRequest.setPromoCode(promoCode);
            lifestyleOffersRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
            EspressoIdlingResource.increment();
            compositeDisposable.add(digitalRepository.getLifeStylePromoOffer(lifestyleOffersRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    })
                    .subscribe(getLifeStylePromoOfferResponse -> {
                                view.cancelSwipeRefresh();
                                if (getLifeStylePromoOfferResponse != null) {
                                    if (checkLogoutErrorCode(getLifeStylePromoOfferResponse.getErrorCode()))
                                        return;
                                    // Unlike the offer list, there is no eligibility branch: any
                                    // message at all is reported as the failure.
                                    if (getLifeStylePromoOfferResponse.getResponseMessage() == null) {
                                        view.onGetLifeStylePromoOfferSuccess(getLifeStylePromoOfferResponse);
                                    } else {
                                        view.onGetLifeStylePromoOfferFailure(getLifeStylePromoOfferResponse.getResponseMessage());
                                    }
                                } else {
                                    view.onGetLifeStylePromoOfferFailure(view.getGenericErrorMessage());
                                }
                            }
                            , e -> {
                                view.cancelSwipeRefresh();
                                view.onGetLifeStylePromoOfferFailure(view.getGenericErrorMessage());
                            }));
        }
    }

    /**
     * Sends a subscribe request built by the caller. The presenter only gates on the session
     * values and adds nothing to the request. selectedLifestyleOfferEventAction is never sent; it
     * is only handed to the success callback.
     */
    public void lifeStyleSubscribe(SubscribeRequest subscribeRequest, LifestyleOffer selectedLifestyleOfferEventAction) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
                return;

            // Uses a blocking progress dialog rather than the swipe spinner. Both handlers hide
            // the dialog before reporting anything.
            view.showProgressDialog();
            EspressoIdlingResource.increment();
            compositeDisposable.add(digitalRepository.lifestyleSubscribe(subscribeRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    })
                    .subscribe(subscribeResponse -> {
                                view.hideProgressDialog();
                                if (subscribeResponse != null) {
                                    if (checkLogoutErrorCode(subscribeResponse.getErrorCode()))
                                        return;
                                    // Success needs both a null message and status 204. For
                                    // example, a null message with status 200 reaches the last
                                    // branch and shows the generic error. Every outcome passes
                                    // subscribeRequest.getAction(), so the view can tell which
                                    // action the result belongs to.
                                    if (subscribeResponse.getResponseMessage() != null) {
                                        view.onSmilesSubscriptionFailure(subscribeResponse.getResponseMessage(), subscribeRequest.getAction());
                                    } else if (subscribeResponse.getStatus() == 204) {
                                        view.onSmilesSubscriptionSuccess(subscribeRequest.getAction(), selectedLifestyleOfferEventAction);
                                    } else {
                                        view.onSmilesSubscriptionFailure(view.getGenericErrorMessage(), subscribeRequest.getAction());
                                    }
                                } else {
                                    view.onSmilesSubscriptionFailure(view.getGenericErrorMessage(), subscribeRequest.getAction());
                                }
                            }
                            , e -> {
                                view.hideProgressDialog();
                                view.onSmilesSubscriptionFailure(view.getGenericErrorMessage(), subscribeRequest.getAction());
                            }));
        }
    }

    /**
     * Sends an event with no session checks and no progress UI, so it runs for any user state. Its
     * handler never consults checkLogoutErrorCode.
     */
    public void registerEvent(RegisterEventRequest registerEventRequest) {
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.registerEvent(registerEventRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(registerEventResponse -> {
                            if (registerEventResponse != null) {
                                // As with subscribing, success needs a null message and status
                                // 204. A null message with any other status, such as 200, is
                                // reported with the generic error text.
                                if (registerEventResponse.getResponseMessage() == null) {
                                    if (registerEventResponse.getStatus() == 204) {
                                        view.onRegisterEventSuccess();
                                    } else {
                                        view.onRegisterEventFailure(view.getGenericErrorMessage());
                                    }
                                } else {
                                    view.onRegisterEventFailure(registerEventResponse.getResponseMessage());
                                }
                            } else {
                                view.onRegisterEventFailure(view.getGenericErrorMessage());
                            }
                        }
                        , e -> {
                            view.onRegisterEventFailure(view.getGenericErrorMessage());
                        }));
    }

    /**
     * Validates a caller-built promo code request, using the same session gating and progress
     * dialog as lifeStyleSubscribe. Here success is just a null message with no status check, and
     * the whole response goes to the view.
     */
    public void validatePromoCode(ValidatePromoCodeRequest validatePromoCodeRequest) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
                return;

            view.showProgressDialog();
            EspressoIdlingResource.increment();
            compositeDisposable.add(digitalRepository.validatePromoCode(validatePromoCodeRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    })
                    .subscribe(validatePromoCodeResponse -> {
                                view.hideProgressDialog();
                                if (validatePromoCodeResponse != null) {
                                    if (checkLogoutErrorCode(validatePromoCodeResponse.getErrorCode()))
                                        return;
                                    if (validatePromoCodeResponse.getResponseMessage() == null) {
                                        view.onValidatePromoCodeSuccess(validatePromoCodeResponse);
                                    } else {
                                        view.onValidatePromoCodeFailure(validatePromoCodeResponse.getResponseMessage());
                                    }
                                } else {
                                    view.onValidatePromoCodeFailure(view.getGenericErrorMessage());
                                }
                            }
                            , e -> {
                                view.hideProgressDialog();
                                view.onValidatePromoCodeFailure(view.getGenericErrorMessage());
                            }));
        }
    }

    /**
     * Follows the same flow as validatePromoCode, but for gift codes. On success the whole
     * response reaches the view; on failure the view gets the server message, or the generic text
     * when the response is null or the stream fails.
     */
    public void validateGiftCode(ValidateGiftCodeRequest validateGiftCodeRequest) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
                return;

            view.showProgressDialog();
            EspressoIdlingResource.increment();
            compositeDisposable.add(digitalRepository.validateGiftCode(validateGiftCodeRequest)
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
                                    if (checkLogoutErrorCode(response.getErrorCode()))
                                        return;
                                    if (response.getResponseMessage() == null) {
                                        view.onValidateGiftCodeSuccess(response);
                                    } else {
                                        view.onValidateGiftCodeFailure(response.getResponseMessage());
                                    }
                                } else {
                                    view.onValidateGiftCodeFailure(view.getGenericErrorMessage());
                                }
                            }
                            , e -> {
                                view.hideProgressDialog();
                                view.onValidateGiftCodeFailure(view.getGenericErrorMessage());
                            }));
        }
    }
}
