/*
 * Sends the order summary screen's requests to DigitalRepository and routes the results to
 * OrderSummaryContract$View. Each request method follows one pattern. It returns silently unless
 * getMsisdn, getAuthToken and getDeviceId are non-empty. Otherwise it shows a progress dialog,
 * marks the Espresso idling resource busy, subscribes on the io scheduler and observes on the
 * Android main thread. It then hides the dialog and calls one success or failure callback. All
 * subscriptions share the inherited compositeDisposable, which dispose ends. Order details, rating
 * fetch and rating submission check for the logout error code first; live chat and abandoned cart
 * do not.
 */
package ae.quavivik.smiles.mamba.ordertracking.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.GetAbandonedCartRequest;
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingRequest;
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse;
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.Rating;
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.ItemRating;
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.OrderRatingSubmit;
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingRequest;
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetailsRequest;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class OrderSummaryPresenter extends BaseActivityPresenter {

    /**
     * The same instance handed to the superclass, kept under its specific type so the screen's own
     * callbacks can be called.
     */
    private final OrderSummaryContract$View view;

    public OrderSummaryPresenter(DigitalRepository digitalRepository, OrderSummaryContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * Returns true and calls view.logOut when the error code equals the fixed logout code,
     * ignoring case. A null code or any other code returns false.
     */
    public boolean checkLogoutErrorCode(String errorCode) {
        if (errorCode != null && errorCode.equalsIgnoreCase("0000252")) {
            view.logOut();
            return true;
        } else
            return false;
    }

    /**
     * Requests chatbot details for an order and tags the request with the food chatbot type stored
     * in preferences.
     */
    public void getLiveChatDetails(final String orderID, final String orderNumber) {
        // If any of the three preference values is empty, the method returns without a dialog or
        // any callback.
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !(SharedPreferencesManager.getInstance()
                .getAuthToken().isEmpty()))
            if (!SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                LiveChatRequest liveChatRequest = new LiveChatRequest();
                liveChatRequest.setOrderId(orderID);
                liveChatRequest.setOrderNumber(orderNumber);
                liveChatRequest.setChatbotType(SharedPreferencesManager.getInstance().getFoodLiveChatBotType());
                EspressoIdlingResource.increment(); // App is busy until further notice
                view.showProgressDialog();
                compositeDisposable.add(digitalRepository.getChatBotDetails(liveChatRequest)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnTerminate(() -> {
                            // Skips the decrement when the idling resource is already idle.
                            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                EspressoIdlingResource.decrement(); // Set app as idle.
                            }
                        }).subscribe(liveChatResponse -> {
                            view.hideProgressDialog();
                            // A null response and a non-null responseMessage both end in the
                            // generic error rather than the server's text. The success callback
                            // gets the chatbot type read from preferences at that moment.
                            if (liveChatResponse != null && liveChatResponse.getResponseMessage() == null) {
                                view.onLiveChatDetailsSuccess(liveChatResponse,SharedPreferencesManager.getInstance().getFoodLiveChatBotType());
                            } else {
                                view.onLiveChatDetailsFailure(view.getGenericErrorMessage());
                            }
                        }, throwable -> {
                            view.hideProgressDialog();
                            view.onLiveChatDetailsFailure(view.getGenericErrorMessage());
                        }));
            }
    }

    /**
     * Loads the details of one order and reports them through onOrderDetailsSuccess or
     * onOrderDetailsFailure.
     */
    public void getOrderDetails(final String orderID) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !(SharedPreferencesManager.getInstance()
                .getAuthToken().isEmpty()))
            if (!SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                view.showProgressDialog();
                OrderDetailsRequest orderDetailsRequest = new OrderDetailsRequest();
                orderDetailsRequest.setOrderId(orderID);
                // Incremented before subscribing, so Espresso waits until doOnTerminate marks the
                // app idle again.
                EspressoIdlingResource.increment();// App is busy until further notice
                compositeDisposable.add(
                        digitalRepository.getOrderDetails(orderDetailsRequest)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .doOnTerminate(() -> {
                                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                        EspressoIdlingResource.decrement(); // Set app as idle.
                                    }
                                }).subscribe(orderDetailsResponse -> {
                                    view.hideProgressDialog();
                                    if (orderDetailsResponse != null) {
                                        // A logout code ends handling here with the user logged
                                        // out, and no details callback follows.
                                        if (checkLogoutErrorCode(orderDetailsResponse.getErrorCode())) {
                                            return;
                                        }
                                        // Success is signalled by a null responseMessage. A
                                        // present message is shown as the failure text, and a null
                                        // response falls back to the generic message.
                                        if (orderDetailsResponse.getResponseMessage() == null) {
                                            view.onOrderDetailsSuccess(orderDetailsResponse);
                                        } else {
                                            view.onOrderDetailsFailure(orderDetailsResponse.getResponseMessage());
                                        }
                                    } else {
                                        view.onOrderDetailsFailure(view.getGenericErrorMessage());
                                    }
                                }, throwable -> {
                                    view.hideProgressDialog();
                                    view.onOrderDetailsFailure(view.getGenericErrorMessage());
                                }));
            }
    }

    /**
     * Fetches the rating data for an order; ratingType, contentType and the live tracking flag are
     * copied into the request unchanged.
     */
    public void getOrderRating(final String ratingType, final String contentType, boolean liveTrackingFlag, final String orderID) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !(SharedPreferencesManager.getInstance()
                .getAuthToken().isEmpty()))
            if (!SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                view.showProgressDialog();
                OrderRatingRequest orderRatingRequest = new OrderRatingRequest();
                orderRatingRequest.setRatingType(ratingType);
                orderRatingRequest.setContentType(contentType);
                orderRatingRequest.setLiveTracking(liveTrackingFlag);
                orderRatingRequest.setOrderId(orderID);
                EspressoIdlingResource.increment();// App is busy until further notice
                compositeDisposable.add(
                        digitalRepository.getOrderRating(orderRatingRequest)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .doOnTerminate(() -> {
                                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                        EspressoIdlingResource.decrement(); // Set app as idle.
                                    }
                                }).subscribe(orderRatingResponse -> {
                                    view.hideProgressDialog();
                                    if (orderRatingResponse != null) {
                                        // A logout code takes precedence over both rating
                                        // callbacks.
                                        if (checkLogoutErrorCode(orderRatingResponse.getErrorCode())) {
                                            return;
                                        }
                                        // A null responseMessage means success. Otherwise the
                                        // server's message goes to onOrderRatingFailure, or the
                                        // generic message does when the response is null.
                                        if (orderRatingResponse.getResponseMessage() == null) {
                                            view.onOrderRatingSuccess(orderRatingResponse);
                                        } else {
                                            view.onOrderRatingFailure(orderRatingResponse.getResponseMessage());
                                        }
                                    } else {
                                        view.onOrderRatingFailure(view.getGenericErrorMessage());
                                    }
                                }, throwable -> {
                                    view.hideProgressDialog();
                                    view.onOrderRatingFailure(view.getGenericErrorMessage());
                                }));
            }
    }

    /**
     * Builds a rating submission from the rating data fetched earlier plus the user's choices, and
     * sends it. Order id, order number, restaurant id and restaurant name are copied only when
     * getOrderDetails is non-null. The points-allowed and item-level flags are copied either way.
     */
    public void submitOrderRating(final OrderRatingResponse orderRatingResponse, Rating currentRating , ArrayList<ItemRating> mItemRatingsAdded) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !(SharedPreferencesManager.getInstance()
                .getAuthToken().isEmpty()))
            if (!SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                view.showProgressDialog();
                SubmitRatingRequest submitRatingRequest = new SubmitRatingRequest();
                if (orderRatingResponse.getOrderDetails() != null) {
                    submitRatingRequest.setOrderId(orderRatingResponse.getOrderDetails().getOrderId());
                    submitRatingRequest.setOrderNumber(orderRatingResponse.getOrderDetails().getOrderNumber());
                    submitRatingRequest.setRestaurantId(orderRatingResponse.getOrderDetails().getRestaurantId());
                    submitRatingRequest.setRestaurantName(orderRatingResponse.getOrderDetails().getRestaurantName());
                }
                submitRatingRequest.setAccuralPointsAllowed(orderRatingResponse.isAccuralPointsAllowed());
                submitRatingRequest.setItemLevelRatingEnabled(orderRatingResponse.getItemLevelRatingEnabled());
                // Only one of the two rating forms is sent. A null mItemRatingsAdded yields a
                // one-entry orderRating list built from currentRating. Any non-null list, even an
                // empty one, is sent as itemRatings with no order rating.
                if (mItemRatingsAdded == null) {
                    ArrayList<OrderRatingSubmit> orderRatings = new ArrayList<>();
                    OrderRatingSubmit orderRatingSubmit = new OrderRatingSubmit();
                    // The rating type comes from the first entry of the fetched order ratings; if
                    // that list is null or empty, the entry has no type. Example: fetched ratings
                    // [A, B] and a currentRating with id 4 give one entry with type A and user
                    // rating 4.
                    if (orderRatingResponse.getOrderRating() != null && !orderRatingResponse.getOrderRating().isEmpty()) {
                        orderRatingSubmit.setRatingType(orderRatingResponse.getOrderRating().get(0).getRatingType());
                    }
                    orderRatingSubmit.setUserRating(currentRating.getId());
                    orderRatingSubmit.setRatingFeedback(currentRating.getRatingFeedback());
                    orderRatings.add(orderRatingSubmit);
                    submitRatingRequest.setOrderRating(orderRatings);
                } else {
                    submitRatingRequest.setItemRatings(mItemRatingsAdded);
                }

                EspressoIdlingResource.increment();// App is busy until further notice
                compositeDisposable.add(
                        digitalRepository.submitOrderRating(submitRatingRequest)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .doOnTerminate(() -> {
                                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                        EspressoIdlingResource.decrement(); // Set app as idle.
                                    }
                                }).subscribe(submitRatingResponse -> {
                                    view.hideProgressDialog();
                                    if (submitRatingResponse != null) {
                                        // A logout code takes precedence over both submit
                                        // callbacks.
                                        if (checkLogoutErrorCode(submitRatingResponse.getErrorCode())) {
                                            return;
                                        }
                                        if (submitRatingResponse.getResponseMessage() == null) {
                                            // The rate passed to the view is currentRating's id,
                                            // or 0.0 when currentRating is null.
                                            if(currentRating==null)
                                                view.onSubmitRatingSuccess(submitRatingResponse,orderRatingResponse, 0.0);
                                            else
                                                view.onSubmitRatingSuccess(submitRatingResponse,orderRatingResponse, currentRating.getId());
                                        } else {
                                            view.onSubmitRatingFailure(submitRatingResponse.getResponseMessage());
                                        }
                                    } else {
                                        view.onSubmitRatingFailure(view.getGenericErrorMessage());
                                    }
                                }, throwable -> {
                                    view.hideProgressDialog();
                                    view.onSubmitRatingFailure(view.getGenericErrorMessage());
                                }));
            }
    }

    /**
     * Disposes every pending subscription so their results no longer reach the view. RxJava's
     * CompositeDisposable also disposes anything added to it after this, so results of later
     * requests are not delivered.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Requests the abandoned cart with a request object whose fields are not set here. The
     * response's error code is not checked for logout.
     */
    public void getAbandonedCart() {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !(SharedPreferencesManager.getInstance()
                .getAuthToken().isEmpty()))
            if (!SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                view.showProgressDialog();
                GetAbandonedCartRequest abandonedCartRequest = new GetAbandonedCartRequest();
                EspressoIdlingResource.increment();// App is busy until further notice
                compositeDisposable.add(
                        digitalRepository.getAbandonedCart(abandonedCartRequest)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .doOnTerminate(() -> {
                                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                        EspressoIdlingResource.decrement(); // Set app as idle.
                                    }
                                }).subscribe(response -> {
                                    view.hideProgressDialog();
                                    if (response != null) {
                                        // A null responseMessage means success. A present one
                                        // becomes the failure text, and a null response uses the
                                        // generic message.
                                        if (response.getResponseMessage() == null) {
                                            view.onAbandonedCartSuccess(response);
                                        } else {
                                            view.onAbandonedCartFailure(response.getResponseMessage());
                                        }
                                    } else {
                                        view.onAbandonedCartFailure(view.getGenericErrorMessage());
                                    }
                                }, throwable -> {
                                    view.hideProgressDialog();
                                    view.onAbandonedCartFailure(view.getGenericErrorMessage());
                                }));
            }
    }
}
