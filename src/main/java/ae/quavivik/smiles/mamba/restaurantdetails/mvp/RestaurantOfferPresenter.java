/*
 * Drives the restaurant-offer screen's three server calls: loading promotions, applying a promo
 * code and creating a payment. Each request method first checks the stored login details, then
 * shows a progress dialog and marks the Espresso idling resource busy. It runs the repository call
 * on the io scheduler and handles the result on the main thread, where it hides the dialog and
 * picks a view callback. Every non-null response passes through checkLogoutErrorCode first, which
 * may log the user out and end handling. Subscriptions are collected in the inherited
 * compositeDisposable, which dispose() tears down.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;
import ae.quavivik.smiles.core.models.mamba.MambaError;
import ae.quavivik.smiles.core.models.mamba.promocode.ApplyPromoCodeRequest;
import ae.quavivik.smiles.core.models.mamba.promocode.RestaurantPromoRequest;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

public class RestaurantOfferPresenter extends BaseActivityPresenter {

    /**
     * Held with the contract type so the offer-specific callbacks can be called; the base class
     * receives the same instance.
     */
    private final RestaurantOfferContract$View view;

    public RestaurantOfferPresenter(DigitalRepository digitalRepository, RestaurantOfferContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * Builds a personalization event from the given name, restaurant and menu item type, adds the
     * inherited personalizationSource and the stored account type, and hands it to the base class
     * to send. It is only called after a promo code is applied with status 204 and a non-empty
     * event name.
     */
    private void registerRestaurantOfferPersonalizationEvent(String eventName, String restaurantId, String menuItemType) {
        RegisterPersonalizationEventRequest registerPersonalizationRequest = new RegisterPersonalizationEventRequest();
        registerPersonalizationRequest.setEventName(eventName);
        registerPersonalizationRequest.setSource(personalizationSource);
        registerPersonalizationRequest.setRestaurantId(restaurantId);
        registerPersonalizationRequest.setMenuItemType(menuItemType);
        registerPersonalizationRequest.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        super.registerPersonalizationEvent(registerPersonalizationRequest);
    }


    public void getPromotions(final String restaurantId, final String offerTab, final String menuItemType) {
        // Requests go out only when both the stored msisdn and auth token are non-empty; otherwise
        // the method does nothing and no view callback fires.
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            // An empty device id also ends the call silently, before the progress dialog is shown,
            // so the dialog is not left open on this path.
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                return;
            }
            RestaurantPromoRequest request = new RestaurantPromoRequest();
            request.setRestaurantId(restaurantId);
            request.setMenuItemType(menuItemType);
            // The offer type is sent only when offerTab is non-null and non-empty; otherwise the
            // request keeps its default.
            if (!TextUtils.isEmpty(offerTab)) {
                request.setOfferType(offerTab);
            }
            view.showProgressDialog();
            EspressoIdlingResource.increment(); // App is busy until further notice
            // subscribeOn puts the repository call on the io scheduler wherever it sits in the
            // chain, while observeOn moves the result and error handlers to the main thread so
            // they can touch views.
            compositeDisposable.add(digitalRepository.getPromotions(request).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).doOnTerminate(() -> {
                                // Decrements only while the idling resource reports busy, so a
                                // counter already idle is not pushed lower. This runs after both
                                // success and error.
                                if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                    EspressoIdlingResource.decrement();

                                }
                            }
                    )
                    .subscribe(response -> {
                        view.hideProgressDialog();
                        if (response != null) {
                            // A logout code means logOut has already been called, so no success or
                            // failure callback follows.
                            if (checkLogoutErrorCode(response.getErrorCode())) {
                                /*manually logout*/
                                return;
                            }
                            // A null responseMessage means success. Any message is passed to the
                            // view as the failure text, and a null response falls back to the
                            // view's generic message.
                            if (response.getResponseMessage() == null) {
                                view.onRestaurantOfferSuccess(response);
                            } else {
                                view.onRestaurantOfferFailure(response.getResponseMessage());
                            }
                        } else {
                            view.onRestaurantOfferFailure(view.getGenericErrorMessage());
                        }
                    }, e -> {
                        view.hideProgressDialog();
                        view.onRestaurantOfferFailure(view.getGenericErrorMessage());
                    }));
        }
    }


    /**
     * Sends the promo code for the restaurant and menu item type; isAutoApply is not sent but is
     * echoed into every failure callback.
     */
    public void applyPromoCode(final String restaurantId, String promoCode, final boolean isAutoApply, final String menuItemType) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                return;
            }
            ApplyPromoCodeRequest request = new ApplyPromoCodeRequest();
            request.setRestaurantId(restaurantId);
            request.setPromoCode(promoCode);
            request.setMenuItemType(menuItemType);
            view.showProgressDialog();
            EspressoIdlingResource.increment(); // App is busy until further notice
            compositeDisposable.add(digitalRepository.applyPromoCode(request).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).doOnTerminate(() -> {
                                if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                    EspressoIdlingResource.decrement();

                                }
                            }
                    )
                    .subscribe(response -> {
                        view.hideProgressDialog();
                        if (response != null) {
                            if (checkLogoutErrorCode(response.getErrorCode())) {
                                /*manually logout*/
                                return;
                            }
                            if (response.getResponseMessage() == null) {
                                // Even without a message, only status 204 counts as success. For
                                // example, a response with no message and status 200 is reported
                                // as a failure with the generic message.
                                if (response.getStatus() == 204) {
                                    view.onApplyPromoCodeSuccess(response);
                                    // The personalization event is registered after the success
                                    // callback, and only when the response names an event.
                                    if (StringUtils.isNotEmpty(response.getEventName())) {
                                        registerRestaurantOfferPersonalizationEvent(response.getEventName(), restaurantId, menuItemType);
                                    }
                                } else {
                                    view.onApplyPromoCodeFailure(view.getGenericErrorMessage(), isAutoApply);

                                }

                            } else {
                                view.onApplyPromoCodeFailure(response.getResponseMessage(), isAutoApply);
                            }
                        } else {
                            view.onApplyPromoCodeFailure(view.getGenericErrorMessage(), isAutoApply);
                        }
                    }, e -> {
                        view.hideProgressDialog();
                        view.onApplyPromoCodeFailure(view.getGenericErrorMessage(), isAutoApply);
                    }));
        }
    }


    /**
     * Returns true and calls view.logOut when errorCode equals "0000252", ignoring case. A null or
     * any other code returns false with no side effect.
     */
    public boolean checkLogoutErrorCode(String errorCode) {
        boolean blnReturnStatus = false;
        if (errorCode != null && errorCode.equalsIgnoreCase("0000252")) {
            blnReturnStatus = true;
            view.logOut();
        }
        return blnReturnStatus;
    }


    /**
     * Sends a request the caller has built. Unlike the other requests, each outcome also reports a
     * MambaError category to the view before the specific callback.
     */
    public void createPayment(CreatePaymentRequest request) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                return;
            }
            view.showProgressDialog();
            EspressoIdlingResource.increment(); // App is busy until further notice
            compositeDisposable.add(digitalRepository.createPayment(request).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).doOnTerminate(() -> {
                                if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                    EspressoIdlingResource.decrement();

                                }
                            }
                    )
                    .subscribe(response -> {
                        view.hideProgressDialog();
                        if (response != null) {
                            if (checkLogoutErrorCode(response.getErrorCode())) {
                                /*manually logout*/
                                return;
                            }
                            if (response.getResponseMessage() == null) {
                                // Success reports NONE ahead of the success callback.
                                view.onMambaError(MambaError.NONE);
                                view.onCreatePaymentSuccess(response);
                            } else {
                                // Response code "1001", compared ignoring case, goes only to
                                // onLifeTimeSubscriptionFailed, with no MambaError and no
                                // onCreatePaymentFailure. Any other message reports PAYMENT and
                                // then the failure callback.
                                if ("1001".equalsIgnoreCase(response.getResponseCode())) {
                                    view.onLifeTimeSubscriptionFailed(response.getResponseMessage());
                                } else {
                                    view.onMambaError(MambaError.PAYMENT);
                                    view.onCreatePaymentFailure(response.getResponseMessage());
                                }
                            }
                        } else {
                            // A null response is reported as OTHER with the generic message.
                            view.onMambaError(MambaError.OTHER);
                            view.onCreatePaymentFailure(view.getGenericErrorMessage());
                        }
                    }, e -> {
                        // On a stream error, the category comes from the base class's
                        // getMambaError for the throwable and is reported before the dialog is
                        // hidden.
                        view.onMambaError(getMambaError(e));
                        view.hideProgressDialog();
                        view.onCreatePaymentFailure(view.getGenericErrorMessage());
                    }));
        }
    }

    /**
     * Disposes every subscription added so far. With RxJava's CompositeDisposable, anything added
     * afterwards is disposed at once, so requests made after this call deliver no callbacks.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
