/*
 * Drives an order tracking screen by sending backend requests and returning each result to the
 * view. Every public method except the route lookup first checks that the stored msisdn, auth
 * token and device id are non-empty, and returns silently otherwise. It then builds a request,
 * runs the repository call off the main thread and handles the result on the main thread. Each
 * call adds to the inherited compositeDisposable and brackets the work with the Espresso idling
 * counter. The two scratch-and-win modes share the scratchResponse field and the
 * scratchWinLiveData state, so the voucher call patches what an earlier non-voucher call stored.
 */
package ae.quavivik.smiles.mamba.ordertracking.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.mamba.changeordertype.ChangeOrderTypeRequest;
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingRequest;
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse;
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.Rating;
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.ItemRating;
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.OrderRatingSubmit;
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingRequest;
import ae.quavivik.smiles.core.models.mamba.orderconfirmstatus.OrderConfirmStatusRequest;
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetailsRequest;
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusRequest;
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo;
import ae.quavivik.smiles.core.models.scratchwin.ScratchWinRequest;
import ae.quavivik.smiles.core.models.scratchwin.ScratchWinResponse;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.ui.scratchwincard.ScratchWinStates;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.maps.DirectionsApi;
import com.google.maps.DirectionsApiRequest;
import com.google.maps.model.DirectionsLeg;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.DirectionsStep;
import com.google.maps.model.EncodedPolyline;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.norvevik.g.maps.model.LatLng;

/**
 * The digitalRepository and compositeDisposable used below are not declared in this class, so they
 * come from BaseActivityPresenter. Subscriptions are collected there rather than held one by one.
 */
public class OrderTrackingPresenter extends BaseActivityPresenter {
    /**
     * The view is passed to super and also kept here with its contract type, so screen-specific
     * callbacks such as onOrderTrackingStatusSuccess can be called without casting.
     */
    private final OrderTrackingContract$View view;
    /**
     * Starts as an empty response. A non-voucher scratch call replaces it, and a voucher call only
     * overwrites four of its fields in place.
     */
    ScratchWinResponse scratchResponse = new ScratchWinResponse();
    /**
     * The initial state is STATE_INITIAL, and it is changed only inside getScratchWinDetail.
     * setValue on MutableLiveData must run on the main thread, and the loading update there runs
     * on the caller's thread.
     */
    private MutableLiveData<ScratchWinStates> scratchWinLiveData = new MutableLiveData<>(ScratchWinStates.STATE_INITIAL);

    public OrderTrackingPresenter(DigitalRepository digitalRepository, OrderTrackingContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * Returned as LiveData, so observers can read state changes but cannot push states of their
     * own.
     */
    public LiveData<ScratchWinStates> getScratchWinLiveData() {
        return scratchWinLiveData;
    }

    /**
     * Each tag becomes one AdditionalInfo. For example, {"source":"push","count":3} yields two
     * entries, and the value 3 is sent as the text "3". A null tagsMap leaves additionalInfo
     * unset, while an empty map sends an empty list. This method does not show a progress dialog,
     * but it hides one on every result.
     */
    public void getOrderTrackingStatus(String orderId, Map<String, Object> tagsMap) {
        // When logged out, nothing happens: no callback, no dialog and no idling increment, so the
        // view gets no signal at all.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
            return;
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;

        OrderTrackingStatusRequest orderTrackingStatusRequest = new OrderTrackingStatusRequest();
        if (tagsMap != null) {
            ArrayList<AdditionalInfo> additionalInfos = new ArrayList<>();
            for (Map.Entry<String, Object> entry : tagsMap.entrySet()) {
                AdditionalInfo additionalInfo = new AdditionalInfo();
                // A null key or value leaves that field unset, but the entry is still added, so
                // the list size always equals the map size.
                if (entry.getKey() != null) {
                    additionalInfo.setName(entry.getKey());
                }
                if (entry.getValue() != null) {
                    additionalInfo.setValue(entry.getValue().toString());
                }
                additionalInfos.add(additionalInfo);
            }
            orderTrackingStatusRequest.setAdditionalInfo(additionalInfos);
        }
        orderTrackingStatusRequest.setOrderId(orderId);

        // The counter is raised before subscribing so Espresso waits for the request. The matching
        // decrement sits in doOnTerminate, which runs after both success and error.
        EspressoIdlingResource.increment();
        // Despite its position, subscribeOn moves the repository call onto the io scheduler.
        // observeOn delivers the result on the main thread, where the view callbacks touch the UI.
        compositeDisposable.add(digitalRepository.getOrderTrackingStatus(orderTrackingStatusRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // The decrement is skipped when the resource already reports idle, so the
                    // counter is not driven below zero.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(trackingStatusResponse -> {
                    this.view.hideProgressDialog();
                    if (trackingStatusResponse != null) {
                        // The logout check comes first. On a match, the view is logged out and
                        // neither the success nor the failure callback runs.
                        if (checkLogoutErrorCode(trackingStatusResponse.getErrorCode())) {
                            return;
                        }
                        // A null responseMessage counts as success. Any message the server sends
                        // is shown as the failure text instead of the generic one.
                        if (trackingStatusResponse.getResponseMessage() == null) {
                            this.view.onOrderTrackingStatusSuccess(trackingStatusResponse);
                        } else {
                            this.view.onOrderTrackingStatusFailure(trackingStatusResponse.getResponseMessage());
                        }
                    } else {
                        this.view.onOrderTrackingStatusFailure(this.view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    // Thrown errors, such as network failures, always hide the dialog and report
                    // the generic message.
                    this.view.hideProgressDialog();
                    this.view.onOrderTrackingStatusFailure(this.view.getGenericErrorMessage());
                }));
    }

    /**
     * Unlike the tracking call, this shows a progress dialog before the request. On success it
     * passes only the isChangeType flag to the view and does not check responseMessage.
     */
    public void callChangeType(String orderId) {

        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            return;
        }
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }
        ChangeOrderTypeRequest changeOrderTypeRequest = new ChangeOrderTypeRequest();
        changeOrderTypeRequest.setOrderId(orderId);
        EspressoIdlingResource.increment();
        view.showProgressDialog();
        compositeDisposable.add(digitalRepository.changeOrderType(changeOrderTypeRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(changeOrderType -> {
                    this.view.hideProgressDialog();
                    if (changeOrderType != null) {
                        if (checkLogoutErrorCode(changeOrderType.getErrorCode())) {
                            return;
                        }
                        this.view.onChangeOrderTypeSuccess(changeOrderType.isChangeType());
                    } else {
                        this.view.onChangeOrderTypeFailure(this.view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    this.view.hideProgressDialog();
                    this.view.onChangeOrderTypeFailure(this.view.getGenericErrorMessage());
                }));
    }

    /**
     * No credential check is done here. The path lookup runs on a fresh thread because the
     * directions call blocks. An empty point list is not null, so it still reaches the success
     * callback.
     */
    public void getPathRestaurantToDelivery(Context mContent, LatLng sourceLatLng, LatLng destinationLatLng) {
        EspressoIdlingResource.increment();

        compositeDisposable.add(getDriverToDeliveryPath(mContent, sourceLatLng, destinationLatLng)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(latLngs -> {
                    if (latLngs != null) {
                        view.onGetPathDriverToDeliverySuccess(latLngs);
                    } else {
                        view.onGetPathDriverToDeliveryFailure(view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    view.onGetPathDriverToDeliveryFailure(view.getGenericErrorMessage());
                }));
    }

    /**
     * The Context is used only to reach the application's GeoApiContext for the directions
     * request.
     */
    private Observable<ArrayList<LatLng>> getDriverToDeliveryPath(Context mContent, LatLng sourceLatLng,
                                                                  LatLng destinationLatLng) {
        // await() blocks, which is why this runs on a new thread. Any exception is printed and
        // rethrown, so a failed lookup reaches the view through the failure callback.
        return Observable.fromCallable(() -> {
            // Each endpoint is sent as "latitude,longitude" text. For example, a source at 25.2
            // and 55.3 becomes "25.2,55.3".
            DirectionsApiRequest req = DirectionsApi.getDirections(AppControlKt.appControl(mContent).getGeoApiContext(),
                    sourceLatLng.getLatitude() + "," + sourceLatLng.getLongitude(),
                    destinationLatLng.getLatitude() + "," + destinationLatLng.getLongitude());
            try {
                DirectionsResult res = req.await();
                return getRoutePathLegsAndStepPath(res);
            } catch (Exception ex) {
                ex.printStackTrace();
                throw ex;
            }
        });
    }

    // Collects the points of the first route; sub-step polylines are used when a step has them,
    // otherwise the step's own polyline.
    private ArrayList<LatLng> getRoutePathLegsAndStepPath(DirectionsResult directionsResult) {
        // The list stays empty when there are no routes or no legs. Only routes[0] is read, so any
        // alternative routes are ignored.
        ArrayList<LatLng> pathLatLng = new ArrayList<>();
        if (directionsResult.routes != null && directionsResult.routes.length > 0
                && directionsResult.routes[0].legs != null) {
            for (int i = 0; i < directionsResult.routes[0].legs.length; i++) {
                DirectionsLeg leg = directionsResult.routes[0].legs[i];
                if (leg.steps != null) {
                    for (int j = 0; j < leg.steps.length; j++) {
                        DirectionsStep step = leg.steps[j];
                        // Points are appended in leg, step and sub-step order. For example, step A
                        // with sub-steps A1 and A2, followed by step B without sub-steps, gives
                        // the points of A1, then A2, then B.
                        if (step.steps != null && step.steps.length > 0) {
                            for (int k = 0; k < step.steps.length; k++) {
                                DirectionsStep subStep = step.steps[k];
                                EncodedPolyline subPolyline = subStep.polyline;
                                if (subPolyline != null) {
                                    // decodePath turns the encoded polyline into points, and each
                                    // point is copied into the map-side LatLng type that the view
                                    // receives.
                                    List<com.google.maps.model.LatLng> subPolyLinePointList = subPolyline.decodePath();
                                    for (int l = 0; l < subPolyLinePointList.size(); l++) {
                                        com.google.maps.model.LatLng point = subPolyLinePointList.get(l);
                                        pathLatLng.add(new LatLng(point.lat, point.lng));
                                    }
                                }

                            }
                        } else {
                            EncodedPolyline subPolyline = step.polyline;
                            if (subPolyline != null) {
                                List<com.google.maps.model.LatLng> subPolyLinePointList = subPolyline.decodePath();
                                for (int l = 0; l < subPolyLinePointList.size(); l++) {
                                    com.google.maps.model.LatLng point = subPolyLinePointList.get(l);
                                    pathLatLng.add(new LatLng(point.lat, point.lng));
                                }
                            }
                        }
                    }
                }
            }
        }
        return pathLatLng;
    }

    /**
     * The click flag becomes the order status, and it is passed back on success so the view knows
     * which choice was confirmed.
     */
    public void getOrderConfirmStatus(String orderId, boolean isConformClick) {
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
            return;
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;
        view.showProgressDialog();
        OrderConfirmStatusRequest orderConfirmStatusRequest = new OrderConfirmStatusRequest();
        orderConfirmStatusRequest.setOrderId(orderId);
        // true sends "1" and false sends "2".
        String orderStatus = isConformClick ? "1" : "2";
        orderConfirmStatusRequest.setOrderStatus(orderStatus);
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getOrderConfirmStatus(orderConfirmStatusRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(orderConfirmStatusResponse -> {
                    this.view.hideProgressDialog();
                    if (orderConfirmStatusResponse != null) {
                        if (checkLogoutErrorCode(orderConfirmStatusResponse.getErrorCode())) {
                            return;
                        }
                        if (orderConfirmStatusResponse.getResponseMessage() == null) {
                            this.view.onOrderConfirmStatusSuccess(orderConfirmStatusResponse, isConformClick);
                        } else {
                            this.view.onOrderConfirmStatusFailure(orderConfirmStatusResponse.getResponseMessage());
                        }
                    } else {
                        this.view.onOrderConfirmStatusFailure(this.view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    this.view.hideProgressDialog();
                    this.view.onOrderConfirmStatusFailure(this.view.getGenericErrorMessage());
                }));
    }

    /**
     * The chatbot type is read from preferences twice, once for the request and once for the
     * success callback, so both normally see the same stored value.
     */
    public void getLiveChatDetails(String orderId, String orderNumber) {
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
            return;
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;

        LiveChatRequest liveChatRequest = new LiveChatRequest();
        liveChatRequest.setOrderId(orderId);
        liveChatRequest.setOrderNumber(orderNumber);
        liveChatRequest.setChatbotType(SharedPreferencesManager.getInstance().getFoodLiveChatBotType());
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
                .subscribe(liveChatResponse -> {
                    this.view.hideProgressDialog();
                    // There is no logout-code check here. Any non-null server message is replaced
                    // by the generic error text rather than shown.
                    if (liveChatResponse != null && liveChatResponse.getResponseMessage() == null) {
                        this.view.onLiveChatDetailsSuccess(liveChatResponse, SharedPreferencesManager.getInstance().getFoodLiveChatBotType());
                    } else {
                        this.view.onLiveChatDetailsFailure(this.view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    this.view.hideProgressDialog();
                    this.view.onLiveChatDetailsFailure(this.view.getGenericErrorMessage());
                }));
    }

    /**
     * Sends the rating type, content type, live-tracking flag and order id. A successful response
     * goes to onOrderRatingSuccess, and a server message goes to onOrderRatingFailure.
     */
    public void getOrderRating(String contentType, String ratingType, boolean liveTracking, String orderId) {
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
            return;
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;
        view.showProgressDialog();
        OrderRatingRequest orderRatingRequest = new OrderRatingRequest();
        orderRatingRequest.setRatingType(ratingType);
        orderRatingRequest.setContentType(contentType);
        orderRatingRequest.setLiveTracking(liveTracking);
        orderRatingRequest.setOrderId(orderId);
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getOrderRating(orderRatingRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(orderRatingResponse -> {
                    this.view.hideProgressDialog();
                    if (orderRatingResponse != null) {
                        if (checkLogoutErrorCode(orderRatingResponse.getErrorCode())) {
                            return;
                        }
                        if (orderRatingResponse.getResponseMessage() == null) {
                            this.view.onOrderRatingSuccess(orderRatingResponse);
                        } else {
                            this.view.onOrderRatingFailure(orderRatingResponse.getResponseMessage());
                        }
                    } else {
                        this.view.onOrderConfirmStatusFailure(this.view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    this.view.hideProgressDialog();
                    this.view.onOrderConfirmStatusFailure(this.view.getGenericErrorMessage());
                }));
    }

    /**
     * Has two modes. With isVoucherGenerated false, it fetches the card and opens the dialog. With
     * true, it fetches the scratch result, patches the stored response and moves the LiveData to
     * won or lost. Only a response whose showPopup is true has any effect.
     */
    public void getScratchWinDetail(String orderNumber, boolean isVoucherGenerated) {

        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
            return;
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;

        // The loading state is published before the request, and only in voucher mode, so the
        // first fetch leaves the state unchanged.
        if (isVoucherGenerated) {
            scratchWinLiveData.setValue(ScratchWinStates.STATE_LOADING);
        }

        ScratchWinRequest scratchWinRequest = new ScratchWinRequest();
        scratchWinRequest.setOrderId(orderNumber);
        scratchWinRequest.setScratchForVoucher(isVoucherGenerated);
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getScratchWinDetail(scratchWinRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(scratchWinResponse -> {
                    // getShowPopup is a Boolean, so it is null-checked before unboxing. Null and
                    // false are treated the same: nothing happens.
                    if (scratchWinResponse != null && scratchWinResponse.getShowPopup() != null && scratchWinResponse.getShowPopup()) {
                        if (isVoucherGenerated) {
                            // The stored object is patched in place instead of replaced, so any
                            // earlier holder of that same reference sees the new voucher fields.
                            updateVoucherDetail(scratchResponse, scratchWinResponse);
                            // Boolean.TRUE.equals treats a null voucherWon as a loss. true gives
                            // STATE_VOUCHER_WON, and false or null gives STATE_VOUCHER_LOSS.
                            scratchWinLiveData.setValue(Boolean.TRUE.equals(scratchWinResponse.getVoucherWon()) ? ScratchWinStates.STATE_VOUCHER_WON : ScratchWinStates.STATE_VOUCHER_LOSS);

                        } else {
                            scratchResponse = scratchWinResponse;
                        }
                        if (!isVoucherGenerated) {
                            // The dialog opens only in non-voucher mode, with the response just
                            // stored.
                            this.view.showScratchWinDialog(scratchResponse);
                        }
                    }

                }, throwable -> {

                }));
    }

    /**
     * The first parameter shadows the field of the same name. The caller passes the field, so
     * title, voucher code, offer title and won flag are copied onto it. Other fields keep their
     * earlier values.
     */
    private void updateVoucherDetail(ScratchWinResponse scratchResponse, ScratchWinResponse scratchWinResponse) {
        scratchResponse.setFullTitle(scratchWinResponse.getFullTitle());
        scratchResponse.setVoucherCode(scratchWinResponse.getVoucherCode());
        scratchResponse.setOfferTitle(scratchWinResponse.getOfferTitle());
        scratchResponse.setVoucherWon(scratchWinResponse.getVoucherWon());
    }

    /**
     * When ratingItems is null, one overall rating is built from yourRating, so yourRating must
     * then be non-null. When ratingItems is given, only the item ratings are sent and orderRating
     * stays unset. orderRatingResponse must be non-null in every case.
     */
    public void submitOrderRating(OrderRatingResponse orderRatingResponse, Rating yourRating, ArrayList<ItemRating> ratingItems) {
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
            return;
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;
        view.showProgressDialog();
        SubmitRatingRequest submitRatingRequest = new SubmitRatingRequest();
        // Without order details, the order id, order number, restaurant id and restaurant name are
        // left unset, but the flags below are still copied.
        if (orderRatingResponse.getOrderDetails() != null) {
            submitRatingRequest.setOrderId(orderRatingResponse.getOrderDetails().getOrderId());
            submitRatingRequest.setOrderNumber(orderRatingResponse.getOrderDetails().getOrderNumber());
            submitRatingRequest.setRestaurantId(orderRatingResponse.getOrderDetails().getRestaurantId());
            submitRatingRequest.setRestaurantName(orderRatingResponse.getOrderDetails().getRestaurantName());
        }
        submitRatingRequest.setAccuralPointsAllowed(orderRatingResponse.isAccuralPointsAllowed());
        submitRatingRequest.setItemLevelRatingEnabled(orderRatingResponse.getItemLevelRatingEnabled());
        if (ratingItems == null) {
            ArrayList<OrderRatingSubmit> orderRatingSubmits = new ArrayList<>();
            OrderRatingSubmit orderRatingSubmit = new OrderRatingSubmit();
            // The rating type comes from the first entry only. With a null or empty list, it stays
            // unset.
            if (orderRatingResponse.getOrderRating() != null && !orderRatingResponse.getOrderRating().isEmpty()) {
                orderRatingSubmit.setRatingType(orderRatingResponse.getOrderRating().get(0).getRatingType());
            }
            // The selected rating's id is sent as the user rating, together with its feedback
            // text.
            orderRatingSubmit.setUserRating(yourRating.getId());
            orderRatingSubmit.setRatingFeedback(yourRating.getRatingFeedback());
            orderRatingSubmits.add(orderRatingSubmit);
            submitRatingRequest.setOrderRating(orderRatingSubmits);
        } else {
            submitRatingRequest.setItemRatings(ratingItems);
        }
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.submitOrderRating(submitRatingRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(submitRatingResponse -> {
                    this.view.hideProgressDialog();
                    if (submitRatingResponse != null) {
                        if (checkLogoutErrorCode(submitRatingResponse.getErrorCode())) {
                            return;
                        }
                        if (submitRatingResponse.getResponseMessage() == null) {
                            // The original orderRatingResponse is returned with the submit result,
                            // so the view can keep using the fetched order data.
                            this.view.onSubmitRatingSuccess(submitRatingResponse, orderRatingResponse);
                        } else {
                            this.view.onSubmitRatingFailure(submitRatingResponse.getResponseMessage());
                        }
                    } else {
                        this.view.onSubmitRatingFailure(this.view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    this.view.hideProgressDialog();
                    this.view.onSubmitRatingFailure(this.view.getGenericErrorMessage());
                }));

    }


    // Logs the user out when the backend answers with this error code.
    public boolean checkLogoutErrorCode(String errorCode) {
        // The match ignores case, and a null code returns false. Returning true lets every caller
        // stop before its own success or failure callback.
        if (errorCode != null && errorCode.equalsIgnoreCase("0000252")) {
            view.logOut();
            return true;
        }
        return false;
    }

    /**
     * The order number argument is sent in the request's order id field. Results follow the same
     * logout, message and generic-error branches as the other calls.
     */
    public void getOrderDetails(String orderNumber) {
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
            return;
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;
        view.showProgressDialog();
        OrderDetailsRequest orderDetailsRequest = new OrderDetailsRequest();
        orderDetailsRequest.setOrderId(orderNumber);
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getOrderDetails(orderDetailsRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(orderDetailsResponse -> {
                    this.view.hideProgressDialog();
                    if (orderDetailsResponse != null) {
                        if (checkLogoutErrorCode(orderDetailsResponse.getErrorCode())) {
                            return;
                        }
                        if (orderDetailsResponse.getResponseMessage() == null) {
                            this.view.onOrderDetailsSuccess(orderDetailsResponse);
                        } else {
                            this.view.onOrderDetailsFailure(orderDetailsResponse.getResponseMessage());
                        }
                    } else {
                        this.view.onOrderDetailsFailure(this.view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    this.view.hideProgressDialog();
                    this.view.onOrderDetailsFailure(this.view.getGenericErrorMessage());
                }));
    }
}
