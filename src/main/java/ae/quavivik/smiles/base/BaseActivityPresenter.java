/*
 * Shared presenter logic for activities: it sends personalization events, clears and reorders food
 * carts, earns bonus points and updates the wish list through DigitalRepository, and it reports
 * results back to the BaseView. Every network call follows one pattern: raise the Espresso idling
 * counter, run the request on the io scheduler, deliver on the Android main thread, lower the
 * counter on termination, and keep the subscription in compositeDisposable so dispose() can cancel
 * it. Personalization events are fire-and-forget. The cart, reorder, bonus and wish-list calls
 * show the view's progress dialog around the request and cast the view to a feature contract for
 * their callbacks.
 */
package ae.quavivik.smiles.base;

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;
import ae.quavivik.smiles.core.models.mamba.MambaError;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.ClearAbandonedCartRequest;
import ae.quavivik.smiles.core.models.mamba.reorder.ReOrderRequest;
import ae.quavivik.smiles.core.models.payment.earnbonuspoints.EarnBonusPointsRequest;
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.interfaces.BaseView;
import ae.quavivik.smiles.mamba.orderhistory.mvp.ReOrderContract$View;
import ae.quavivik.smiles.playwin.mvp.SummaryContract$View;
import ae.quavivik.smiles.util.EspressoIdlingResource;
import ae.quavivik.smiles.wishlist.mvp.UpdateWishListContract$View;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

import org.apache.commons.lang3.StringUtils;

public class BaseActivityPresenter {
    protected DigitalRepository digitalRepository;

    protected BaseView view;

    /**
     * Source value copied into personalization requests; it is "app" until
     * setPersonalizationSource replaces it.
     */
    protected String personalizationSource;

    protected CompositeDisposable compositeDisposable;

    /**
     * Starts with source "app" and a fresh CompositeDisposable, so event calls work before
     * setPersonalizationSource is ever called.
     */
    public BaseActivityPresenter(DigitalRepository repository, BaseView view){
        personalizationSource = "app";

        this.digitalRepository = repository;
        this.view = view;

        this.compositeDisposable = new CompositeDisposable();
    }

    /**
     * The logout code "0000252" (any letter case) logs the user out; true tells callers to skip
     * their own result callbacks.
     */
    public boolean checkLogoutErrorCode(String errorCode) {
        // A null code counts as no match, so the method returns false without calling logOut().
        if (errorCode == null || !errorCode.equalsIgnoreCase("0000252")) {
            return false;
        }
        view.logOut();
        return true;
    }

    /** Disposes every subscription this presenter started; later ones are disposed at once. */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /** Order live-chat lookup; presenters whose views show live chat override this. */
    public void getLiveChatDetails(String orderId, String orderNumber) {
    }

    /** Order rating submission; rating presenters override this. */
    public void submitOrderRating(ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse orderRatingResponse, String userFeedback) {
    }

    /**
     * Changes the source for requests built afterwards by the offer-based and tooltip event
     * senders; a request passed in prebuilt keeps its own source.
     */
    public void setPersonalizationSource(String personalizationSource) {
        this.personalizationSource = personalizationSource;
    }

    /**
     * Records that a notification was opened. isOsNotification picks "open_os_notification" over
     * "open_app_notification", and the offer id is set only when one is given. Unlike the overload
     * that takes a request, this sends without checking for a stored session.
     */
    protected void registerPersonalizationEvent(String offerId, boolean isOsNotification) {
        RegisterPersonalizationEventRequest request = new RegisterPersonalizationEventRequest();
        request.setEventName(isOsNotification ? "open_os_notification" : "open_app_notification");
        request.setSource(personalizationSource);
        request.setAccountType(SharedPreferencesManager.getInstance().getAccountType());

        if(offerId != null){
            request.setOfferId(offerId);
        }

        // Raised before subscribing so Espresso tests wait for the call; doOnTerminate lowers it
        // on success or error, and it skips the decrement when the resource already reports idle.
        EspressoIdlingResource.increment();
        // The work runs on the io scheduler and results come back on the main thread. The response
        // and any error are both ignored, so a failed event is dropped without notice.
        compositeDisposable.add(digitalRepository.registerPersonalizationEvent(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnTerminate(() -> { if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement(); // Set app as idle.
                        } })
                        .subscribe(
                                registerPersonalizationEventResponse -> {

                                }, throwable -> {}));
    }

    public void registerCBDPersonalizationEvent(String urlScheme, String source) {
        RegisterPersonalizationEventRequest request = new RegisterPersonalizationEventRequest();
        request.setEventName("cbd_redirection_url");
        request.setSource(personalizationSource);
        request.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        request.setUrlScheme(urlScheme);
        // setSource is called a second time, with the caller's source last, so with a plain setter
        // it replaces the personalizationSource set above.
        request.setSource(source);

        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.registerPersonalizationEvent(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> { if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                    EspressoIdlingResource.decrement(); // Set app as idle.
                } })
                .subscribe(
                        registerPersonalizationEventResponse -> {

                        }, throwable -> {}));
    }

    /**
     * Sends a caller-named tooltip event with the current source and account type but no offer id;
     * as with the other event senders, the outcome is not reported.
     */
    public void registerTooltipEvent(String eventName) {
        RegisterPersonalizationEventRequest request = new RegisterPersonalizationEventRequest();
        request.setEventName(eventName);
        request.setSource(personalizationSource);
        request.setAccountType(SharedPreferencesManager.getInstance().getAccountType());

        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.registerPersonalizationEvent(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> { if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                    EspressoIdlingResource.decrement(); // Set app as idle.
                } })
                .subscribe(
                        registerPersonalizationEventResponse -> {

                        }, throwable -> {}));
    }

    /**
     * Sends a prebuilt request only when a msisdn, an auth token and a device id are all stored;
     * if any of them is empty, the call does nothing.
     */
    public void registerPersonalizationEvent(RegisterPersonalizationEventRequest request) {
        if(!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty() && !SharedPreferencesManager.getInstance().getDeviceId().isEmpty()){
            EspressoIdlingResource.increment();
            compositeDisposable.add(digitalRepository.registerPersonalizationEvent(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> { if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // Set app as idle.
                    } })
                    .subscribe(
                            registerPersonalizationEventResponse -> {

                            }, throwable -> {}));
        }
    }

    /**
     * Clear the Current Cart
     */
    public void clearCart(String restaurantID) {
        // Returns without any callback unless the view implements ReOrderContract$View, and also
        // returns when the msisdn, auth token or device id is empty.
        if(!(view instanceof ReOrderContract$View)){
            return;
        }
        if(SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty() || SharedPreferencesManager.getInstance().getDeviceId().isEmpty()){
            return;
        }
        // This local name shadows the field: view below is the cast contract view, while this.view
        // is the plain BaseView used for the progress dialog and the generic message.
        ReOrderContract$View view = (ReOrderContract$View) this.view;
        ClearAbandonedCartRequest request = new ClearAbandonedCartRequest();
        request.setRestaurantId(restaurantID);
        EspressoIdlingResource.increment();
        this.view.showProgressDialog();
        compositeDisposable.add(digitalRepository.clearAbandonedCart(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> { if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                    EspressoIdlingResource.decrement(); // Set app as idle.
                } })
                .subscribe(
                        clearAbandonedCartResponse -> {
                            // The progress dialog opened before the request is closed first on
                            // each result path, success and error alike.
                            view.hideProgressDialog();
                            if (clearAbandonedCartResponse != null) {
                                // Only a null responseMessage counts as success; any non-null
                                // message, even an empty string, goes to onClearCartFailure.
                                // reOrderRequest, by contrast, treats an empty message as success.
                                if(clearAbandonedCartResponse.getResponseMessage() == null){
                                    view.onClearCartSuccess(clearAbandonedCartResponse);
                                }else {
                                    view.onClearCartFailure(clearAbandonedCartResponse.getResponseMessage());
                                }
                            } else {
                                view.onClearCartFailure(this.view.getGenericErrorMessage());
                            }
                        },
                        error -> {
                            // Network and server errors are not told apart here; every error shows
                            // the view's generic message.
                            view.hideProgressDialog();
                            view.onClearCartFailure(this.view.getGenericErrorMessage());
                        }));
    }

    /**
     * This single-argument form treats the notification as an OS notification with no offer, so it
     * records "open_os_notification".
     */
    public void markNotificationRead(String notificationIdentifier) {
        markNotificationRead(notificationIdentifier, null, true);
    }

    /**
     * Reading a notification is recorded as a personalization event through
     * registerPersonalizationEvent, and the offer id may be null.
     */
    public void markNotificationRead(String notificationIdentifier, String offerId, boolean isOsNotification) {
        registerPersonalizationEvent(offerId, isOsNotification);
    }

    protected final MambaError getMambaError(Throwable throwable) {
        // UnknownHostException, raised when a host name can't be resolved, maps to INTERNET. Every
        // other throwable maps to OTHER, and so does null, since instanceof is false for it.
        if (throwable instanceof UnknownHostException) {
            return MambaError.INTERNET;
        } else {
            return MambaError.OTHER;
        }
    }

    /**
     * Asks the server to reorder orderID. Unlike clearCart, it checks no stored session, only that
     * the view implements ReOrderContract$View. The activity is handed on to onReOrderSuccess.
     */
    public void reOrderRequest(String orderID, String orderItemsAvailabilityStatus, BaseActivityPresenter presenter, BaseActivity activity) {
        if(!(view instanceof ReOrderContract$View)){
            return;
        }
        ReOrderContract$View view = (ReOrderContract$View) this.view;
        ReOrderRequest request = new ReOrderRequest();
        request.setOrderId(orderID);
        EspressoIdlingResource.increment();
        this.view.showProgressDialog();
        compositeDisposable.add(digitalRepository.reOrderFood(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // Set app as idle.
                    }
                })
                .subscribe(
                        reOrderResponse -> {
                            this.view.hideProgressDialog();
                            if (reOrderResponse != null) {
                                // TextUtils.isEmpty makes both a null and an empty message a
                                // success. For example, "" goes to onReOrderSuccess, while "Out of
                                // stock" goes to onReOrderFailure with that text.
                                if (TextUtils.isEmpty(reOrderResponse.getResponseMessage())) {
                                    view.onReOrderSuccess(reOrderResponse, activity);
                                } else {
                                    view.onReOrderFailure(reOrderResponse.getResponseMessage());
                                }


                            } else {
                                view.onReOrderFailure(this.view.getGenericErrorMessage());
                            }
                        },
                        error -> {
                            view.hideProgressDialog();
                            view.onReOrderFailure(this.view.getGenericErrorMessage());
                        }));
    }

    /**
     * Reads the guest-mode flag stored in SharedPreferencesManager on each call and returns it
     * boxed; the presenter caches nothing.
     */
    public Boolean isGuestUser() {
        return SharedPreferencesManager.getInstance().isUserSelectedGuestMode();
    }

    /**
     * The view must implement SummaryContract$View, because results are delivered through a cast
     * that throws ClassCastException inside the callback for any other view.
     */
    public void earnBonusPoints(EarnBonusPointsRequest request) {
        EspressoIdlingResource.increment();
        view.showProgressDialog();
        compositeDisposable.add(digitalRepository.earnBonusPoints(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnTerminate(() -> {
                            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                EspressoIdlingResource.decrement(); // Set app as idle.
                            }
                        })
                        .subscribe(
                                earnBonusPointsResponse -> {
                                    view.hideProgressDialog();
                                    if (earnBonusPointsResponse != null) {
                                        // A non-empty message means failure with that text; a null
                                        // or empty message means success, and only the earn-points
                                        // status is passed to the view.
                                        if (!TextUtils.isEmpty(earnBonusPointsResponse.getResponseMessage())) {
                                            ((SummaryContract$View) view).onEarnBonusPointsFailure(earnBonusPointsResponse.getResponseMessage());
                                        } else {
                                            ((SummaryContract$View) view).onEarnBonusPointsSuccess(earnBonusPointsResponse.getEarnPointsStatus());
                                        }
                                    } else {
                                        ((SummaryContract$View) view).onEarnBonusPointsFailure(view.getGenericErrorMessage());
                                    }
                                },
                                error -> {
                                    view.hideProgressDialog();
                                    ((SummaryContract$View) view).onEarnBonusPointsFailure(view.getGenericErrorMessage());
                                }));
    }

    /**
     * The view must implement UpdateWishListContract$View, since every result goes through that
     * cast.
     */
    public void  updateWishList(UpdateWishListRequest updateWishListRequest) {
        EspressoIdlingResource.increment();
        view.showProgressDialog();
        compositeDisposable.add(digitalRepository.updateWishList(updateWishListRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // Set app as idle.
                    }
                })
                .subscribe(
                        updateWishListResponse -> {
                            view.hideProgressDialog();
                            if (updateWishListResponse != null) {
                                // The status flag decides success, not the message. When the flag
                                // is false, the server message is shown if it is non-empty,
                                // otherwise the generic one. For example, status false with
                                // message "" ends in onUpdateWishListFailure with the generic
                                // text.
                                if (updateWishListResponse.isUpdateWishlistStatus()) {
                                    ((UpdateWishListContract$View) view).onUpdateWishListSuccess(updateWishListResponse);
                                } else {
                                    if (StringUtils.isNotEmpty(updateWishListResponse.getResponseMessage())) {
                                        ((UpdateWishListContract$View) view).onUpdateWishListFailure(updateWishListResponse.getResponseMessage());
                                    } else {
                                        ((UpdateWishListContract$View) view).onUpdateWishListFailure(view.getGenericErrorMessage());
                                    }
                                }
                            } else {
                                ((UpdateWishListContract$View) view).onUpdateWishListFailure(view.getGenericErrorMessage());
                            }
                        },
                        error -> {
                            // An error of any kind ends in onUpdateWishListFailure with the
                            // generic message.
                            view.hideProgressDialog();
                            ((UpdateWishListContract$View) view).onUpdateWishListFailure(view.getGenericErrorMessage());
                        }));
    }
}
