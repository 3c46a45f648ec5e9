/*
 * Drives the cart screen's server calls. Each request method checks the stored session, shows
 * progress, sends one repository request and turns the reply into CartContract$View callbacks.
 * Every request is subscribed on the io scheduler and observed on the Android main thread. Each
 * one is added to the inherited compositeDisposable and bracketed by an EspressoIdlingResource
 * increment and a doOnTerminate decrement, so UI tests wait for it. A reply whose error code
 * matches checkLogoutErrorCode logs the user out and stops handling. Offer validation chains into
 * updateCartItem, so one quantity change can run two requests in sequence, each with its own
 * progress dialog.
 */
package ae.quavivik.smiles.mamba.cart.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;
import ae.quavivik.smiles.core.models.mamba.MambaError;
import ae.quavivik.smiles.core.models.mamba.cart.CartDetailsRequest;
import ae.quavivik.smiles.core.models.mamba.cart.CartDetailsResponse;
import ae.quavivik.smiles.core.models.mamba.cart.UpdateCartItemRequest;
import ae.quavivik.smiles.core.models.mamba.cart.ValidateExclusiveOfferRequest;
import ae.quavivik.smiles.core.models.mamba.cart.ValidateExclusiveOfferResponse;
import ae.quavivik.smiles.core.models.mamba.inlinecartitem.AddInlineCartRequest;
import ae.quavivik.smiles.core.models.mamba.inlinecartitem.AddInlineCartResponse;
import ae.quavivik.smiles.core.models.mamba.validatebogo.ValidateBogoOfferRequest;
import ae.quavivik.smiles.core.models.mamba.validatebogo.ValidateBogoOfferResponse;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CartPresenter extends BaseActivityPresenter {
    /**
     * The same view passed to the base presenter, held here with its cart-specific type so the
     * cart callbacks below can be called directly.
     */
    private final CartContract$View view;

    public CartPresenter(DigitalRepository digitalRepository, CartContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * Builds the event from the inherited personalizationSource, the account type in shared
     * preferences, and the cart's restaurant id and menu item type, then hands it to the inherited
     * registerPersonalizationEvent. getCartDetails calls it only after a successful reply that
     * names an event.
     */
    private void registerCartDetailsPersonalizationEvent(String eventName, String restaurantId, String menuItemType) {
        RegisterPersonalizationEventRequest registerPersonalizationEventRequest = new RegisterPersonalizationEventRequest();
        registerPersonalizationEventRequest.setSource(personalizationSource);
        registerPersonalizationEventRequest.setEventName(eventName);
        registerPersonalizationEventRequest.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        registerPersonalizationEventRequest.setRestaurantId(restaurantId);
        registerPersonalizationEventRequest.setMenuItemType(menuItemType);
        registerPersonalizationEvent(registerPersonalizationEventRequest);
    }

    public void addInlineItem(String resId, String itemId, int quantity, String inlineItemCode) {
        // Without a stored MSISDN, auth token and device id the request is skipped silently, with
        // no progress dialog and no callback; the same guard recurs in the other request methods.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty() || SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;
        view.showProgressDialog();
        AddInlineCartRequest addInlineCartRequest = new AddInlineCartRequest();
        // TextUtils.isEmpty treats null and empty alike, so the inline item code stays unset for
        // either.
        if (!TextUtils.isEmpty(inlineItemCode)) {
            addInlineCartRequest.setInlineItemCode(inlineItemCode);
        }
        addInlineCartRequest.setQuantity(quantity);
        addInlineCartRequest.setItemId(itemId);
        addInlineCartRequest.setRestaurantId(resId);
        // Marks the app busy for Espresso until this request terminates.
        EspressoIdlingResource.increment();
        // subscribeOn runs the network call on the io scheduler; observeOn delivers the reply and
        // the terminate hook on the main thread, so the view callbacks below may touch the UI.
        compositeDisposable.add(digitalRepository.addInlineCartItem(addInlineCartRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // doOnTerminate runs on both success and error, so one decrement matches the
                    // increment whichever way the request ends; it is skipped when the resource
                    // already reports idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // Set app as idle.
                    }
                })
                .subscribe(
                        response -> {
                            if (response != null) {
                                // When this returns true, checkLogoutErrorCode has already called
                                // view.logOut, so no add callback follows.
                                if (checkLogoutErrorCode(response.getErrorCode())) return;
                                // A null response message is the success signal; any message at
                                // all is passed on as the failure text, and the same rule holds in
                                // every handler below.
                                if (response.getResponseMessage() == null) {
                                    // The progress dialog is not hidden on this path, so
                                    // onAddInlineItemSuccess is entered while it still shows.
                                    view.onAddInlineItemSuccess(response);
                                } else {
                                    view.hideProgressDialog();
                                    view.onAddInlineItemFailure(response.getResponseMessage());
                                }
                            } else {
                                view.hideProgressDialog();
                                // A null reply and a thrown error both fall back to the view's
                                // generic error message.
                                view.onAddInlineItemFailure(view.getGenericErrorMessage());
                            }
                        },
                        throwable -> {
                            view.hideProgressDialog();
                            view.onAddInlineItemFailure(view.getGenericErrorMessage());
                        }));
    }

    /**
     * Returns true and calls view.logOut only when the code equals "0000252", ignoring case; a
     * null code or any other value returns false. Each response handler calls this first and stops
     * at once on true.
     */
    public boolean checkLogoutErrorCode(String errorCode) {
        if (errorCode != null && errorCode.equalsIgnoreCase("0000252")) {
            view.logOut();
            return true;
        }
        return false;
    }

    public void createPayment(CreatePaymentRequest createPaymentRequest) {
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty() || SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;
        view.showProgressDialog();
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.createPayment(createPaymentRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // Set app as idle.
                    }
                })
                .subscribe(
                        response -> {
                            // The dialog is hidden before any branch, so every outcome of the
                            // payment call, logout included, leaves it closed.
                            view.hideProgressDialog();
                            if (response != null) {
                                if (checkLogoutErrorCode(response.getErrorCode())) return;
                                // A cart status with a non-empty code is reported first, and
                                // handling then carries on. For example, a status code together
                                // with a null message gives onCartItemOutOfStockOrPriceChange
                                // followed by onCreatePaymentSuccess.
                                if (response.getCartStatusDetails() != null && !StringUtils.isEmpty(response.getCartStatusDetails().getCartStatusCode())) {
                                    view.onCartItemOutOfStockOrPriceChange(response.getCartStatusDetails());
                                }
                                if (response.getResponseMessage() == null) {
                                    view.onCreatePaymentSuccess(response);
                                } else {
                                    // The error category is set before the failure callback:
                                    // PAYMENT for a server message, OTHER for a null reply, and
                                    // the inherited getMambaError mapping for a thrown error.
                                    view.onMambaError(MambaError.PAYMENT);
                                    view.onCreatePaymentFailure(response.getResponseMessage());
                                }
                            } else {
                                view.onMambaError(MambaError.OTHER);
                                view.onCreatePaymentFailure(view.getGenericErrorMessage());
                            }
                        },
                        throwable -> {
                            view.onMambaError(getMambaError(throwable));
                            view.hideProgressDialog();
                            view.onCreatePaymentFailure(view.getGenericErrorMessage());
                        }));
    }

    /**
     * Disposing cancels the in-flight requests added by the methods here. RxJava's
     * CompositeDisposable also disposes anything added later as soon as it is added, so requests
     * started afterwards never deliver.
     */
    public void dispose() {
        if (compositeDisposable != null)
            compositeDisposable.dispose();
    }

    public void getCartDetails(String restaurantId, String menuItemType, String promoId, String inlineItemCode, int tipValue, String cartId, String cookingInstruction, String userComments, List<String> deliveryInstructions, String mambaClickSource) {
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty() || SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;
        view.showProgressDialog();
        CartDetailsRequest cartDetailsRequest = new CartDetailsRequest();
        cartDetailsRequest.setRestaurantId(restaurantId);
        cartDetailsRequest.setMenuItemType(menuItemType);
        // userComments and cookingInstruction must not be null, since isEmpty is called on them;
        // an empty value is sent as null.
        cartDetailsRequest.setUserComments(userComments.isEmpty() ? null : userComments);
        cartDetailsRequest.setCookingInstruction(cookingInstruction.isEmpty() ? null : cookingInstruction);
        cartDetailsRequest.setCartId(cartId);
        cartDetailsRequest.setDeliveryInstructions(deliveryInstructions);
        cartDetailsRequest.setMambaClickSource(mambaClickSource);
        // -1 marks "no tip" and leaves the field unset; any other value, including 0, is sent as
        // is, so tipValue 5 sends a tip of 5.
        if (tipValue != -1) {
            cartDetailsRequest.setTipValue(tipValue);
        }
        // Promo id and inline item code are set only when non-empty; null is accepted for both.
        if (!TextUtils.isEmpty(promoId)) {
            cartDetailsRequest.setPromoId(promoId);
        }
        if (!TextUtils.isEmpty(inlineItemCode)) {
            cartDetailsRequest.setInlineItemCode(inlineItemCode);
        }
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getCartDetails(cartDetailsRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // Set app as idle.
                    }
                })
                .subscribe(
                        response -> {
                            view.hideProgressDialog();
                            if (response != null) {
                                if (checkLogoutErrorCode(response.getErrorCode())) return;
                                // On success the error category is cleared with NONE before the
                                // cart is shown. A personalization event is registered only if the
                                // reply names one.
                                if (response.getResponseMessage() == null) {
                                    view.onMambaError(MambaError.NONE);
                                    view.onCartDetailsSuccess(response);
                                    if (StringUtils.isNotEmpty(response.getEventName())) {
                                        registerCartDetailsPersonalizationEvent(response.getEventName(), restaurantId, menuItemType);
                                    }
                                } else if ("102".equals(response.getResponseCode())) {
                                    view.onAddressError(response);
                                } else if ("101".equals(response.getResponseCode())) {
                                    view.onRestaurantClosedError(response);
                                } else {
                                    view.onMambaError(MambaError.OTHER);
                                    view.onCartDetailsFailure(response.getResponseMessage());
                                }
                            } else {
                                view.onMambaError(MambaError.OTHER);
                                view.onCartDetailsFailure(view.getGenericErrorMessage());
                            }
                        },
                        throwable -> {
                            view.onMambaError(getMambaError(throwable));
                            view.hideProgressDialog();
                            view.onCartDetailsFailure(view.getGenericErrorMessage());
                        }));
    }

    public void updateCartItem(UpdateCartItemRequest updateCartItemRequest) {
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty() || SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;
        view.showProgressDialog();
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.updateCartItems(updateCartItemRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // Set app as idle.
                    }
                })
                .subscribe(
                        response -> {
                            view.hideProgressDialog();
                            if (response != null) {
                                if (checkLogoutErrorCode(response.getErrorCode())) return;
                                if (response.getResponseMessage() == null) {
                                    // The update reply is shown through the same cart detail
                                    // callbacks as getCartDetails, but no error category is set on
                                    // any path.
                                    view.onCartDetailsSuccess(response);
                                } else {
                                    view.onCartDetailsFailure(response.getResponseMessage());
                                }
                            } else {
                                view.onCartDetailsFailure(view.getGenericErrorMessage());
                            }
                        },
                        throwable -> {
                            view.hideProgressDialog();
                            view.onCartDetailsFailure(view.getGenericErrorMessage());
                        }));
    }

    public void validateBogoOffer(UpdateCartItemRequest updateCartItemRequest) {
        // A negative quantity skips validation and goes straight to updateCartItem, which runs its
        // own session check. For example, quantity -1 updates at once, while 0 or 1 is validated
        // first.
        if (updateCartItemRequest.getQuantity() < 0) {
            updateCartItem(updateCartItemRequest);
        } else {
            if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty() || SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
                return;
            // Only the restaurant id and item id are sent for validation; the full update request
            // is kept for the follow-up call.
            ValidateBogoOfferRequest validateBogoOfferRequest = new ValidateBogoOfferRequest(updateCartItemRequest.getRestaurantId(),
                    updateCartItemRequest.getItemId());

            EspressoIdlingResource.increment();
            view.showProgressDialog();
            compositeDisposable.add(digitalRepository.validateBogoOffer(validateBogoOfferRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement(); // Set app as idle.
                        }
                    })
                    .subscribe(
                            response -> {
                                view.hideProgressDialog();
                                if (response != null) {
                                    if (checkLogoutErrorCode(response.getErrorCode())) return;
                                    // A valid offer chains into updateCartItem, which shows the
                                    // dialog again and runs a second tracked request. An invalid
                                    // one returns the untouched request through
                                    // onOfferLimitReached.
                                    if (response.isValidBogoOffer()) {
                                        updateCartItem(updateCartItemRequest);
                                    } else {
                                        view.hideProgressDialog();
                                        view.onOfferLimitReached(updateCartItemRequest);
                                    }
                                } else {
                                    view.hideProgressDialog();
                                    view.onCartDetailsFailure(view.getGenericErrorMessage());
                                }
                            },
                            throwable -> {
                                view.hideProgressDialog();
                                view.onCartDetailsFailure(view.getGenericErrorMessage());
                            }));
        }
    }

    public void validateExclusiveOffer(UpdateCartItemRequest updateCartItemRequest) {
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty() || SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;
        // Built the same way as the BOGO request, but with no negative-quantity shortcut, so every
        // call is validated first.
        ValidateExclusiveOfferRequest validateExclusiveOfferRequest = new ValidateExclusiveOfferRequest(updateCartItemRequest.getRestaurantId(),
                updateCartItemRequest.getItemId());

        EspressoIdlingResource.increment();
        view.showProgressDialog();
        compositeDisposable.add(digitalRepository.validateExclusiveOffer(validateExclusiveOfferRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // Set app as idle.
                    }
                })
                .subscribe(
                        response -> {
                            if (response != null) {
                                if (checkLogoutErrorCode(response.getErrorCode())) return;
                                // The dialog stays up while the status is checked. Status 101 or
                                // 102 hides it and passes the reply to
                                // onExclusiveOfferLimitReached. Any other status, such as 200,
                                // hands over to updateCartItem, which shows the dialog again and
                                // hides it when its own reply arrives.
                                if (response.getStatus() == 101) {
                                    view.hideProgressDialog();
                                    view.onExclusiveOfferLimitReached(response);
                                } else if (response.getStatus() == 102) {
                                    view.hideProgressDialog();
                                    view.onExclusiveOfferLimitReached(response);
                                } else {
                                    updateCartItem(updateCartItemRequest);
                                }
                            }
                        },
                        throwable -> {
                            // A thrown validation error is reported through the cart details
                            // failure callback with the generic message.
                            view.hideProgressDialog();
                            view.onCartDetailsFailure(view.getGenericErrorMessage());
                        }));
    }
}
