/*
 * Drives a restaurant details screen. It loads restaurant details, promotions and any abandoned
 * cart, adds and removes menu items, validates offers before adding, and searches the menu
 * locally. Each network call goes through the inherited digitalRepository on an io thread,
 * delivers on the Android main thread, and is held in the inherited compositeDisposable so
 * dispose() can cancel it. Handlers check results in a fixed order: null response, then the logout
 * code via checkLogoutErrorCode, then a null responseMessage meaning success, and each outcome
 * calls the matching view callback. Shared state is the click source set by getInitData or
 * loadRestaurantDetails, which later promotion requests and personalization events send, plus a
 * flag that limits the veg-and-eggs filtering to the first successful details load.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;
import ae.quavivik.smiles.core.models.mamba.MambaError;
import ae.quavivik.smiles.core.models.mamba.RequestRestaurantMenuChoiceWithQuantity;
import ae.quavivik.smiles.core.models.mamba.RestaurantDetailsRequest;
import ae.quavivik.smiles.core.models.mamba.RestaurantDetailsResponse;
import ae.quavivik.smiles.core.models.mamba.RestaurantMenuModel;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.ClearAbandonedCartRequest;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.GetAbandonedCartRequest;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.GetAbandonedCartResponse;
import ae.quavivik.smiles.core.models.mamba.cart.AddToCartWithChoiceRequest;
import ae.quavivik.smiles.core.models.mamba.cart.CartRequest;
import ae.quavivik.smiles.core.models.mamba.cart.ChoiceCartDetails;
import ae.quavivik.smiles.core.models.mamba.cart.ReduceFromCartWithChoiceRequest;
import ae.quavivik.smiles.core.models.mamba.cart.ValidateExclusiveOfferRequest;
import ae.quavivik.smiles.core.models.mamba.promocode.RestaurantPromoRequest;
import ae.quavivik.smiles.core.models.mamba.promocode.RestaurantPromoResponse;
import ae.quavivik.smiles.core.models.mamba.validatebogo.ValidateBogoOfferRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.interfaces.FoodMenuSearchListener;
import ae.quavivik.smiles.models.mamba.ResponseRestDetailAndPromotions;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Extends BaseActivityPresenter, which supplies digitalRepository, compositeDisposable,
 * personalizationSource, isGuestUser, getMambaError and registerPersonalizationEvent as used
 * below. The constructor hands both collaborators to that base class.
 */
public class RestaurantDetailsPresenter extends BaseActivityPresenter {

    /**
     * Kept with its full contract type because the callbacks used here, such as cart, offer,
     * abandoned cart and logout, are called on RestaurantDetailsContract.View. The same object is
     * also passed to the base class.
     */
    private final RestaurantDetailsContract.View view;
    /**
     * Holds the click source of the latest getInitData or loadRestaurantDetails call and is null
     * until one of them runs. getPromotions, getPromotionsObservable and
     * registerRestaurantsDetailsPersonalizationEvent read it, so they send whichever value was
     * stored last.
     */
    private String mambaClickSource;
    /**
     * Stays false until the first filtered details result reaches the view in
     * onResponseRestDetailAndPromotions. After that, later results skip getFilterVegAndEggsSingle
     * and go straight to the view. Nothing in this class sets it back to false.
     */
    private boolean isSwitchHandled = false;

    public RestaurantDetailsPresenter(DigitalRepository digitalRepository, RestaurantDetailsContract.View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * Builds the promotions source for getInitData's zip. A failed call becomes a placeholder
     * response whose responseMessage is the view's generic error, so the zip still receives a
     * value. onResponseRestDetailAndPromotions then skips the offer callback because that message
     * is non-null. The request reads the mambaClickSource field, so getInitData assigns the field
     * before calling this.
     */
    private Observable<RestaurantPromoResponse> getPromotionsObservable(String restaurantId, String menuItemType) {
        RestaurantPromoRequest promoRequest = new RestaurantPromoRequest();
        promoRequest.setRestaurantId(restaurantId);
        promoRequest.setMenuItemType(menuItemType);
        promoRequest.setMambaClickSource(mambaClickSource);
        EspressoIdlingResource.increment();

        return digitalRepository.getPromotions(promoRequest)
                .onErrorReturn(throwable -> {
                    RestaurantPromoResponse response = new RestaurantPromoResponse("", "", "", false, null, 0);
                    response.setResponseMessage(view.getGenericErrorMessage());
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Sends a prepared cart request only for a user with both an msisdn and an auth token, and
     * only when a device id is stored. Otherwise it returns with no callback at all, which
     * includes a guest with an empty msisdn. It never shows the progress dialog but hides it on
     * every result. That suits its use after validateBogoOffer or validateExclusiveOffer, which
     * show the dialog and then call this on a valid offer.
     */
    public void addToCart(final CartRequest cartRequest) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                return;
            }

            // The idling counter goes up before subscribing and comes down in doOnTerminate, which
            // RxJava runs on both success and error. The isIdleNow guard skips the decrement once
            // the resource already reports idle. The same pattern repeats in the other request
            // methods.
            EspressoIdlingResource.increment();
            compositeDisposable.add(digitalRepository.addToCart(cartRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    })
                    .subscribe(cartResponse -> {
                        // The dialog is hidden before any check, so it closes even when the logout
                        // branch returns early.
                        view.hideProgressDialog();

                        if (cartResponse != null) {
                            // When the logout code matches, the view has already been logged out
                            // and no cart callback follows.
                            if (checkLogoutErrorCode(cartResponse.getErrorCode())) return;

                            // A null responseMessage is the success signal. Any message present is
                            // passed to the view unchanged as the failure text.
                            if (cartResponse.getResponseMessage() == null) {
                                // The false flag marks the plain add path; addToCartWithChoice
                                // passes true to the same callback.
                                view.onAddToCartSuccess(cartRequest.getMenuItem(), cartResponse, false);

                                // The personalization event is registered only when the server
                                // names one. StringUtils.isNotEmpty skips both null and empty
                                // names.
                                if (StringUtils.isNotEmpty(cartResponse.getEventName())) {
                                    registerRestaurantsDetailsPersonalizationEvent(cartResponse.getEventName(),
                                            cartRequest.getRestaurantId(), cartRequest.getOrderType());
                                }
                            } else {
                                // on business fail
                                view.onAddToCartFailure(cartResponse.getResponseMessage());
                            }
                        } else {
                            // failed response
                            view.onAddToCartFailure(view.getGenericErrorMessage());
                        }
                    }, throwable -> {
                        view.hideProgressDialog();
                        // A thrown error, such as a network failure, shows the generic message
                        // because no server text is available.
                        view.onAddToCartFailure(view.getGenericErrorMessage());
                    }));
        }
    }

    /**
     * Builds an AddToCartWithChoiceRequest from separate arguments, using the same msisdn, auth
     * token and device-id gate as addToCart. choiceIds and cookingInstruction are set only when
     * non-null and non-empty; otherwise those fields keep their defaults rather than receiving an
     * empty list or string. choiceIdsWithQuantity and quantity are passed through as given. No
     * path in this method shows or hides the progress dialog.
     */
    public void addToCartWithChoice(RestaurantMenuModel menuItem, final String deliveryType, final String restaurantId,
                                    final String restaurantName, final String itemId, final String itemName,
                                    final int quantity, final List<String> choiceIds, final String cookingInstruction,
                                    List<RequestRestaurantMenuChoiceWithQuantity> choiceIdsWithQuantity,
                                    String sourceClick) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                return;
            }

            final AddToCartWithChoiceRequest addToCartWithChoiceRequest = new AddToCartWithChoiceRequest();

            addToCartWithChoiceRequest.setRestaurantId(restaurantId);
            addToCartWithChoiceRequest.setRestaurantName(restaurantName);
            addToCartWithChoiceRequest.setItemId(itemId);
            addToCartWithChoiceRequest.setItemName(itemName);
            addToCartWithChoiceRequest.setQuantity(quantity);
            addToCartWithChoiceRequest.setOrderType(deliveryType);
            addToCartWithChoiceRequest.setChoiceIdsWithQuantity(choiceIdsWithQuantity);
            addToCartWithChoiceRequest.setSourceClick(sourceClick);

            if (choiceIds != null && !choiceIds.isEmpty()) {
                addToCartWithChoiceRequest.setChoiceIds(choiceIds);
            }

            if (cookingInstruction != null && !cookingInstruction.isEmpty()) {
                addToCartWithChoiceRequest.setCookingInstruction(cookingInstruction);
            }

            EspressoIdlingResource.increment();
            compositeDisposable.add(digitalRepository.addToCartWithChoice(addToCartWithChoiceRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    })
                    .subscribe(cartResponse -> {
                        if (cartResponse != null) {
                            if (checkLogoutErrorCode(cartResponse.getErrorCode())) return;

                            if (cartResponse.getResponseMessage() == null) {
                                // menuItem is the caller's model, handed back unchanged with the
                                // response. The true flag marks the choice path.
                                view.onAddToCartSuccess(menuItem, cartResponse, true);
                                if (StringUtils.isNotEmpty(cartResponse.getEventName())) {
                                    registerRestaurantsDetailsPersonalizationEvent(cartResponse.getEventName(),
                                            restaurantId, deliveryType);
                                }
                            } else {
                                // on business failure
                                view.onAddToCartFailure(cartResponse.getResponseMessage());
                            }
                        } else {
                            // failed response
                            view.onAddToCartFailure(view.getGenericErrorMessage());
                        }
                    }, throwable -> view.onAddToCartFailure(view.getGenericErrorMessage())));
        }
    }

    /**
     * Returns true and calls view.logOut() when errorCode matches the fixed code, ignoring letter
     * case. A null code, or any other value, returns false and has no effect. Most response
     * handlers here call it first and stop when it returns true. clearAbandonedCart and the
     * combined getInitData result do not call it.
     */
    public boolean checkLogoutErrorCode(String errorCode) {
        if (errorCode != null && errorCode.equalsIgnoreCase("0000252")) {
            view.logOut();
            return true;
        }

        return false;
    }

    /**
     * Asks the server to clear the abandoned cart for restaurantId, using the same login and
     * device-id gate as the cart calls. menuModel is not sent. The callback captures it and passes
     * it back to onClearAbandonedCartSuccess together with the response.
     */
    public void clearAbandonedCart(String restaurantId, final RestaurantMenuModel menuModel) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                return;
            }

            final ClearAbandonedCartRequest clearAbandonedCartRequest = new ClearAbandonedCartRequest();
            clearAbandonedCartRequest.setRestaurantId(restaurantId);

            EspressoIdlingResource.increment();

            // The dialog is shown here and hidden in both the result handler and the error
            // handler.
            view.showProgressDialog();
            compositeDisposable.add(digitalRepository.clearAbandonedCart(clearAbandonedCartRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    })
                    .subscribe(clearAbandonedCartResponse -> {
                        view.hideProgressDialog();
                        if (clearAbandonedCartResponse != null) {
                            if (clearAbandonedCartResponse.getResponseMessage() == null) {
                                // on success
                                view.onClearAbandonedCartSuccess(clearAbandonedCartResponse, menuModel);

                            } else {
                                // on business failure
                                view.onClearAbandonedCartFailure(clearAbandonedCartResponse.getResponseMessage());
                            }
                        } else {
                            // failed response
                            view.onClearAbandonedCartFailure(view.getGenericErrorMessage());
                        }
                    }, throwable -> {
                        view.hideProgressDialog();
                        view.onClearAbandonedCartFailure(view.getGenericErrorMessage());
                    }));
        }
    }

    /**
     * Disposes every request added to compositeDisposable. RxJava's CompositeDisposable disposes
     * anything added after this at once, so any cart or details call made later is cancelled
     * immediately. filterData is unaffected because its subscription is never added.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Searches menu items by name on an io thread and passes the matches to
     * listener.onSearchComplete on the main thread. Matching is a case-insensitive substring test.
     * For the query "chi" with items named "Chicken Wrap", "Chilli Fries" and "Falafel", the first
     * two are returned. An empty query gives an empty list, not the whole menu. Result order
     * follows the HashMap's iteration order, which is not defined.
     */
    public void filterData(String query, HashMap<String, RestaurantMenuModel> hashMapList,
                           final FoodMenuSearchListener listener) {
        Single.create((SingleOnSubscribe<ArrayList<RestaurantMenuModel>>) emitter -> {
            ArrayList<RestaurantMenuModel> filteredArrayList = new ArrayList<>();

            // The raw Iterator and Map.Entry types are why each value is cast back to
            // RestaurantMenuModel below.
            Iterator entryIterator = hashMapList.entrySet().iterator();

            if (!query.isEmpty()) {
                while (entryIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) entryIterator.next();
                    RestaurantMenuModel restaurantMenuModel = (RestaurantMenuModel) entry.getValue();
                    // Both the item name and the query are lowercased with the default locale
                    // before contains() is tested.
                    if (restaurantMenuModel.getItemName().toLowerCase()
                            .contains(query.toLowerCase())) {
                        filteredArrayList.add(restaurantMenuModel);
                    }
                }
            }

            // An empty list is still emitted when nothing matches, so the listener still receives
            // a result.
            emitter.onSuccess(filteredArrayList);
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver() {
                    // The Disposable is dropped here, so this presenter has no handle to cancel
                    // the search.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // The raw SingleObserver receives Object, hence the cast back to the list
                    // type. A null listener means the result is simply dropped.
                    @Override
                    public void onSuccess(Object arrayList) {
                        if (listener != null) {
                            listener.onSearchComplete((ArrayList<RestaurantMenuModel>) arrayList);
                        }
                    }

                    // An exception raised while matching ends here, and the listener is not
                    // called.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Loads the whole screen in one step. It fetches restaurant details and the abandoned cart,
     * plus promotions when restaurantId is known, and combines them with Observable.zip into one
     * ResponseRestDetailAndPromotions. A guest needs only an auth token, any other user also needs
     * an msisdn, and everyone needs a device id. Failing any check returns before the dialog is
     * shown. Each source turns its own error into a placeholder response, so one failed call still
     * reaches onResponseRestDetailAndPromotions rather than the zip's error handler.
     */
    @SuppressLint("CheckResult")
    public void getInitData(String restaurantId, String restaurantName, String deliveryType, String mambaClickSource) {
        if (isGuestUser()) {
            if (SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
                return;
            }
        } else {
            if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                    || SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
                return;
            }
        }
        // The device-id check applies to guests and logged-in users alike.
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }

        view.showProgressDialog();
        // Assigned before the observables are built, because getPromotionsObservable reads this
        // field. Later personalization events send it too.
        this.mambaClickSource = mambaClickSource;
        Observable<RestaurantDetailsResponse> restaurantDetailsObservable = getObservableRestaurantDetail(restaurantId, restaurantName, deliveryType, mambaClickSource);
        Observable<GetAbandonedCartResponse> getAbandonedCartObservable = getObservableAbandonedCart();

        // Without an id, promotions cannot be requested yet. The true flag tells
        // onResponseRestDetailAndPromotions to call getPromotions with the id found in the details
        // response.
        if (StringUtils.isEmpty(restaurantId)) {
            compositeDisposable.add(Observable.zip(restaurantDetailsObservable, getAbandonedCartObservable,
                    ResponseRestDetailAndPromotions::new)
                    .subscribe(responseRestDetailAndPromotions -> onResponseRestDetailAndPromotions(responseRestDetailAndPromotions, true, deliveryType),
                            throwable -> onResponseRestDetailAndPromotionsFailure()));
        } else {
            // With a known id, the three requests each subscribe on an io thread. The zip waits
            // for one value from each before combining them in the order details, promotions,
            // cart.
            Observable<RestaurantPromoResponse> getPromotionsObservable = getPromotionsObservable(restaurantId, deliveryType);
            compositeDisposable.add(Observable.zip(restaurantDetailsObservable, getPromotionsObservable,
                    getAbandonedCartObservable,
                    (restaurantDetailsResponse, restaurantPromoResponse, abandonedCartResponse) ->
                            new ResponseRestDetailAndPromotions(restaurantPromoResponse, restaurantDetailsResponse, abandonedCartResponse))
                    .subscribe(responseRestDetailAndPromotions -> onResponseRestDetailAndPromotions(responseRestDetailAndPromotions, false, deliveryType),
                            throwable -> onResponseRestDetailAndPromotionsFailure()));
        }
    }

    /**
     * Requests the user's abandoned cart with an empty GetAbandonedCartRequest. A failed call is
     * replaced by an empty response carrying the MambaError that the base class's getMambaError
     * derives from the throwable, so the failure reaches a zip as a value.
     */
    public Observable<GetAbandonedCartResponse> getObservableAbandonedCart() {
        return digitalRepository.getAbandonedCart(new GetAbandonedCartRequest())
                .onErrorReturn(throwable -> {
                    GetAbandonedCartResponse abandonedCartResponse = new GetAbandonedCartResponse();
                    abandonedCartResponse.setMambaError(getMambaError(throwable));
                    return abandonedCartResponse;
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Builds the details request from its arguments, using the mambaClickSource parameter rather
     * than the field. A failure becomes an empty RestaurantDetailsResponse with only its
     * MambaError set. onResponseRestDetailAndPromotions checks that MambaError first, which
     * separates a failed call from a server business failure carried in responseMessage.
     */
    public Observable<RestaurantDetailsResponse> getObservableRestaurantDetail(String restaurantId, String restaurantName, String deliveryType, String mambaClickSource) {
        RestaurantDetailsRequest restaurantDetailsRequest = new RestaurantDetailsRequest();
        restaurantDetailsRequest.setRestaurantId(restaurantId);
        restaurantDetailsRequest.setRestaurantName(restaurantName);
        restaurantDetailsRequest.setOrderType(deliveryType);
        restaurantDetailsRequest.setSourceClick(mambaClickSource);

        return digitalRepository.getRestaurantsDetails(restaurantDetailsRequest)
                .onErrorReturn(throwable -> {
                    RestaurantDetailsResponse restaurantDetailsResponse = new RestaurantDetailsResponse();
                    restaurantDetailsResponse.setMambaError(getMambaError(throwable));

                    return restaurantDetailsResponse;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                ;
    }

    /**
     * Fetches promotions on their own and reports them through onRestaurantOfferSuccess or
     * onRestaurantOfferFailure. Its gate lets a guest through without an msisdn, but an auth token
     * and a device id are still required. onResponseRestDetailAndPromotions calls it when
     * getInitData ran without a restaurant id. It reads the mambaClickSource field, which
     * getInitData has already set by then.
     */
    public void getPromotions(final String restaurantId, String deliveryType) {
        if ((isGuestUser() || !SharedPreferencesManager.getInstance().getMsisdn().isEmpty())
                && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                return;
            }

            RestaurantPromoRequest promoRequest = new RestaurantPromoRequest();
            promoRequest.setRestaurantId(restaurantId);
            promoRequest.setMenuItemType(deliveryType);
            promoRequest.setMambaClickSource(mambaClickSource);
            EspressoIdlingResource.increment();

            compositeDisposable.add(digitalRepository.getPromotions(promoRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    })
                    .subscribe(restaurantPromoResponse -> {
                        view.hideProgressDialog();

                        if (restaurantPromoResponse != null) {
                            if (checkLogoutErrorCode(restaurantPromoResponse.getErrorCode())) return;

                            // Unlike the combined load, where a promotion with a message is
                            // skipped, a server message here reaches the view through
                            // onRestaurantOfferFailure.
                            if (restaurantPromoResponse.getResponseMessage() == null) {
                                // success
                                view.onRestaurantOfferSuccess(restaurantPromoResponse);
                            } else {
                                // on business failure
                                view.onRestaurantOfferFailure(restaurantPromoResponse.getResponseMessage());
                            }
                        } else {
                            // failed response
                            view.onRestaurantOfferFailure(view.getGenericErrorMessage());
                        }
                    }, throwable -> {
                        view.hideProgressDialog();
                        view.onRestaurantOfferFailure(view.getGenericErrorMessage());
                    }));
        }
    }

    /**
     * Reports whether a filtered details result has already reached the view;
     * onResponseRestDetailAndPromotions sets the flag.
     */
    public boolean isSwitchHandled() {
        return isSwitchHandled;
    }

    /**
     * Reloads only the restaurant details, with the same guest, login and device-id checks as
     * getInitData, and stores the click source for later promotion and event calls. It does not
     * run the veg-and-eggs filtering, fetch promotions or register a personalization event.
     */
    public void loadRestaurantDetails(String restaurantId, String deliveryType, String mambaClickSource) {
        if (isGuestUser()) {
            if (SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
                return;
            }
        } else {
            if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                    || SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
                return;
            }
        }
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }

        this.mambaClickSource = mambaClickSource;
        RestaurantDetailsRequest restaurantDetailsRequest = new RestaurantDetailsRequest();
        restaurantDetailsRequest.setSourceClick(mambaClickSource);
        restaurantDetailsRequest.setRestaurantId(restaurantId);
        restaurantDetailsRequest.setOrderType(deliveryType);
        restaurantDetailsRequest.setSourceClick(mambaClickSource);

        view.showProgressDialog();
        EspressoIdlingResource.increment();

        compositeDisposable.add(digitalRepository.getRestaurantsDetails(restaurantDetailsRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(restaurantDetailResponse -> {
                    view.hideProgressDialog();

                    if (restaurantDetailResponse != null) {
                        if (checkLogoutErrorCode(restaurantDetailResponse.getErrorCode())) return;

                        if (restaurantDetailResponse.getResponseMessage() == null) {
                            // success
                            view.onMambaError(MambaError.NONE);
                            view.onRestaurantDetailsSuccess(restaurantDetailResponse);
                        } else {
                            // on business failure
                            view.onMambaError(MambaError.OTHER);
                            view.onRestaurantDetailsFailure(restaurantDetailResponse.getResponseMessage());
                        }
                    } else {
                        // failed response
                        view.onMambaError(MambaError.OTHER);
                        view.onRestaurantDetailsFailure(view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    view.hideProgressDialog();
                    view.onMambaError(getMambaError(throwable));
                    view.onRestaurantDetailsFailure(view.getGenericErrorMessage());
                }));
    }

    /**
     * Sends a reduce request built as a plain CartRequest from the arguments; quantity is passed
     * through unchecked. It uses the same gate as addToCart, so a guest without an msisdn gets
     * neither a request nor a callback. menuItem is captured and returned in
     * onRemoveFromCartSuccess with false, while reduceFromCartWithChoice passes true.
     */
    public void reduceFromCart(RestaurantMenuModel menuItem, String deliveryType, String restaurantId, String restaurantName, String itemId, String itemName, int quantity, String sourceClick) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                return;
            }

            CartRequest cartRequest = new CartRequest();
            cartRequest.setRestaurantId(restaurantId);
            cartRequest.setRestaurantName(restaurantName);
            cartRequest.setItemId(itemId);
            cartRequest.setItemName(itemName);
            cartRequest.setQuantity(quantity);
            cartRequest.setOrderType(deliveryType);
            cartRequest.setSourceClick(sourceClick);

            view.showProgressDialog();
            EspressoIdlingResource.increment();
            compositeDisposable.add(digitalRepository.reduceFromCart(cartRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    })
                    .subscribe(cartResponse -> {
                        view.hideProgressDialog();

                        if (cartResponse != null) {
                            if (checkLogoutErrorCode(cartResponse.getErrorCode())) return;

                            if (cartResponse.getResponseMessage() == null) {
                                view.onRemoveFromCartSuccess(menuItem, cartResponse, false);

                                if (StringUtils.isNotEmpty(cartResponse.getEventName())) {
                                    // The event uses the request's own restaurant id and order
                                    // type, which match the restaurantId and deliveryType
                                    // arguments set above.
                                    registerRestaurantsDetailsPersonalizationEvent(cartResponse.getEventName(),
                                            cartRequest.getRestaurantId(), cartRequest.getOrderType());
                                }
                            } else {
                                // on business failure
                                view.onRemoveFromCartFailure(cartResponse.getResponseMessage());
                            }
                        } else {
                            // failed response
                            view.onRemoveFromCartFailure(view.getGenericErrorMessage());
                        }
                    }, throwable -> {
                        view.hideProgressDialog();
                        view.onRemoveFromCartFailure(view.getGenericErrorMessage());
                    }));
        }
    }

    /**
     * Follows the same flow as reduceFromCart for items with choices. The request carries no
     * quantity; instead it carries choiceCartDetails, set only when the list is non-null and
     * non-empty so an empty list is never sent.
     */
    public void reduceFromCartWithChoice(RestaurantMenuModel menuItem, final String deliveryType, final String restaurantId,
                                         final String restaurantName, final String itemId, final String itemName,
                                         final List<ChoiceCartDetails> choiceCartDetails,
                                         String sourceClick) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                return;
            }

            ReduceFromCartWithChoiceRequest reduceFromCartWithChoiceRequest = new ReduceFromCartWithChoiceRequest();
            reduceFromCartWithChoiceRequest.setRestaurantId(restaurantId);
            reduceFromCartWithChoiceRequest.setRestaurantName(restaurantName);
            reduceFromCartWithChoiceRequest.setItemId(itemId);
            reduceFromCartWithChoiceRequest.setItemName(itemName);
            reduceFromCartWithChoiceRequest.setOrderType(deliveryType);
            reduceFromCartWithChoiceRequest.setSourceClick(sourceClick);

            if (choiceCartDetails != null && !choiceCartDetails.isEmpty()) {
                reduceFromCartWithChoiceRequest.setChoiceCartDetails(choiceCartDetails);
            }

            view.showProgressDialog();
            EspressoIdlingResource.increment();
            compositeDisposable.add(digitalRepository.reduceFromCartWithChoice(reduceFromCartWithChoiceRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    })
                    .subscribe(cartResponse -> {
                        view.hideProgressDialog();

                        if (cartResponse != null) {
                            if (checkLogoutErrorCode(cartResponse.getErrorCode())) return;

                            if (cartResponse.getResponseMessage() == null) {
                                view.onRemoveFromCartSuccess(menuItem, cartResponse, true);

                                if (StringUtils.isNotEmpty(cartResponse.getEventName())) {
                                    registerRestaurantsDetailsPersonalizationEvent(cartResponse.getEventName(),
                                            restaurantId, deliveryType);
                                }
                            } else {
                                // on business failure
                                view.onRemoveFromCartFailure(cartResponse.getResponseMessage());
                            }
                        } else {
                            // failed response
                            view.onRemoveFromCartFailure(view.getGenericErrorMessage());
                        }
                    }, throwable -> {
                        view.hideProgressDialog();
                        view.onRemoveFromCartFailure(view.getGenericErrorMessage());
                    }));
        }
    }

    /**
     * Checks the Bogo offer for the request's restaurant and item before adding it. A valid offer
     * calls addToCart with the same request; that call keeps the dialog shown here until the cart
     * result hides it, and raises the idling counter again for its own call. An invalid offer
     * hides the dialog and passes the request to onOfferLimitReached. A server message is not
     * shown; the generic error is used instead.
     */
    public void validateBogoOffer(CartRequest request) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                return;
            }

            // Only the restaurant id and item id go into the validation request. The full cart
            // request is kept for the later addToCart.
            ValidateBogoOfferRequest validateBogoOfferRequest = new ValidateBogoOfferRequest(request.getRestaurantId(), request.getItemId());

            EspressoIdlingResource.increment();
            view.showProgressDialog();
            compositeDisposable.add(digitalRepository.validateBogoOffer(validateBogoOfferRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    })
                    .subscribe(validateBogoOfferResponse -> {
                        if (validateBogoOfferResponse != null) {
                            if (checkLogoutErrorCode(validateBogoOfferResponse.getErrorCode())) return;

                            if (validateBogoOfferResponse.getResponseMessage() == null) {
                                if (validateBogoOfferResponse.isValidBogoOffer()) {
                                    addToCart(request);
                                } else {
                                    view.hideProgressDialog();
                                    view.onOfferLimitReached(request);
                                }
                            } else {
                                // on business failure
                                view.hideProgressDialog();
                                view.onAddToCartFailure(view.getGenericErrorMessage());
                            }
                        } else {
                            view.hideProgressDialog();
                            // failed response
                            view.onAddToCartFailure(view.getGenericErrorMessage());
                        }
                    }, throwable -> {
                        view.hideProgressDialog();
                        view.onAddToCartFailure(view.getGenericErrorMessage());
                    }));
        }
    }

    /**
     * Checks the exclusive offer for the request's restaurant and item. Status 101 or 102 hides
     * the dialog and passes the response to onExclusiveOfferLimitReached. Any other status, for
     * example 100, calls addToCart with the original request, and addToCart hides the dialog when
     * its own result arrives. responseMessage is not read here; only the status decides.
     */
    public void validateExclusiveOffer(CartRequest request) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty()
                && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                return;
            }

            ValidateExclusiveOfferRequest exclusiveOfferRequest = new ValidateExclusiveOfferRequest(request.getRestaurantId(), request.getItemId());

            EspressoIdlingResource.increment();
            view.showProgressDialog();
            compositeDisposable.add(digitalRepository.validateExclusiveOffer(exclusiveOfferRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    })
                    .subscribe(validateExclusiveOfferResponse -> {
                        if (validateExclusiveOfferResponse != null) {
                            if (checkLogoutErrorCode(validateExclusiveOfferResponse.getErrorCode())) return;

                            if (validateExclusiveOfferResponse.getStatus() == 101) {
                                view.hideProgressDialog();
                                view.onExclusiveOfferLimitReached(validateExclusiveOfferResponse);
                            } else if (validateExclusiveOfferResponse.getStatus() == 102) {
                                view.hideProgressDialog();
                                view.onExclusiveOfferLimitReached(validateExclusiveOfferResponse);
                            } else {
                                addToCart(request);
                            }
                        }
                    }, throwable -> {
                        view.hideProgressDialog();
                        view.onAddToCartFailure(view.getGenericErrorMessage());
                    }));
        }
    }

    /**
     * Handles a combined getInitData result in a fixed order. A MambaError on the details response
     * means the details call itself failed: the generic error is shown and the promotions and cart
     * are dropped. A server message in responseMessage is a business failure and also drops the
     * rest. Otherwise details, promotions and the abandoned cart are each passed on.
     * emptyRestaurantId triggers a follow-up getPromotions using the id from the details response.
     */
    private void onResponseRestDetailAndPromotions(ResponseRestDetailAndPromotions responseRestDetailAndPromotions,
                                                   boolean emptyRestaurantId, String deliveryType) {
        // The dialog is hidden first, so it closes whichever branch follows, including the
        // asynchronous filtering below.
        view.hideProgressDialog();
        RestaurantDetailsResponse restaurantDetailsResponse = responseRestDetailAndPromotions.getRestaurantDetailsResponse();
        RestaurantPromoResponse restaurantPromoResponse = responseRestDetailAndPromotions.getRestaurantPromoResponse();

        if (restaurantDetailsResponse.getMambaError() != null) {
            view.onMambaError(restaurantDetailsResponse.getMambaError());
            view.onRestaurantDetailsFailure(view.getGenericErrorMessage());
            return;
        }

        if (restaurantDetailsResponse.getResponseMessage() == null) {
            // success
            if (!isSwitchHandled) {
                digitalRepository.getFilterVegAndEggsSingle(restaurantDetailsResponse)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new SingleObserver<RestaurantDetailsResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(RestaurantDetailsResponse restaurantDetailsResponse) {
                                view.onMambaError(MambaError.NONE);
                                view.onRestaurantDetailsSuccess(restaurantDetailsResponse);
                                // Runs only when getInitData had no id. The id comes from the
                                // details response, and a null restaurant skips the promotion
                                // call.
                                if (emptyRestaurantId && restaurantDetailsResponse.getRestaurant() != null) {
                                    getPromotions(restaurantDetailsResponse.getRestaurant().getRestaurantId(), deliveryType);
                                }
                                // Set only after a successful filter, so when filtering fails the
                                // next result is filtered again.
                                isSwitchHandled = true;

                                if (StringUtils.isNotEmpty(restaurantDetailsResponse.getEventName())
                                        && restaurantDetailsResponse.getRestaurant() != null) {
                                    registerRestaurantsDetailsPersonalizationEvent(restaurantDetailsResponse.getEventName(),
                                            restaurantDetailsResponse.getRestaurant().getRestaurantId(), deliveryType);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A filtering error is reported as a generic details failure
                                // through the shared failure handler.
                                onResponseRestDetailAndPromotionsFailure();
                            }
                        });
            } else {
                // Later results skip the filtering and do not send MambaError.NONE, unlike the
                // first path.
                view.onRestaurantDetailsSuccess(restaurantDetailsResponse);
                if (emptyRestaurantId && restaurantDetailsResponse.getRestaurant() != null) {
                    getPromotions(restaurantDetailsResponse.getRestaurant().getRestaurantId(), deliveryType);
                }

                if (StringUtils.isNotEmpty(restaurantDetailsResponse.getEventName())
                        && restaurantDetailsResponse.getRestaurant() != null) {
                    registerRestaurantsDetailsPersonalizationEvent(restaurantDetailsResponse.getEventName(),
                            restaurantDetailsResponse.getRestaurant().getRestaurantId(), deliveryType);
                }
            }
            // A null promotion response, or one with a server message such as the placeholder from
            // getPromotionsObservable, is skipped with no callback.
            if (restaurantPromoResponse != null) {
                if (restaurantPromoResponse.getResponseMessage() == null) {
                    // success
                    view.onRestaurantOfferSuccess(restaurantPromoResponse);
                }
            }

            if (responseRestDetailAndPromotions.getAbandonedCartResponse() != null) {
                // TextUtils.isEmpty treats both a null and an empty message as success for the
                // abandoned cart. That is a wider test than the null check used for details and
                // promotions.
                if (TextUtils.isEmpty(responseRestDetailAndPromotions.getAbandonedCartResponse().getResponseMessage())) {
                    view.onGetAbandonedCartSuccess(responseRestDetailAndPromotions.getAbandonedCartResponse());
                } else {
                    view.onGetAbandonedCartFailure(responseRestDetailAndPromotions.getAbandonedCartResponse().getResponseMessage());
                }
            }
        } else {
            // on business failure
            view.onMambaError(MambaError.OTHER);
            view.onRestaurantDetailsFailure(restaurantDetailsResponse.getResponseMessage());
        }
    }

    /**
     * Used when the zip itself fails or the filtering Single errors. It hides the dialog and shows
     * the generic details failure without calling onMambaError.
     */
    private void onResponseRestDetailAndPromotionsFailure() {
        view.hideProgressDialog();
        view.onRestaurantDetailsFailure(view.getGenericErrorMessage());
    }

    /**
     * Builds a personalization event and hands it to the base class's
     * registerPersonalizationEvent. The event holds the server-given event name, the restaurant
     * id, the menu item type, the base class's personalizationSource, the current mambaClickSource
     * field and the stored account type. Because mambaClickSource is a field, an event fired after
     * a later getInitData or loadRestaurantDetails carries that newer source.
     */
    private void registerRestaurantsDetailsPersonalizationEvent(String eventName, String restaurantId, String menuItemType) {
        RegisterPersonalizationEventRequest registerPersonalizationEventRequest = new RegisterPersonalizationEventRequest();
        registerPersonalizationEventRequest.setEventName(eventName);
        registerPersonalizationEventRequest.setSource(personalizationSource);
        registerPersonalizationEventRequest.setMambaSource(mambaClickSource);
        registerPersonalizationEventRequest.setRestaurantId(restaurantId);
        registerPersonalizationEventRequest.setMenuItemType(menuItemType);
        registerPersonalizationEventRequest.setAccountType(SharedPreferencesManager.getInstance().getAccountType());

        registerPersonalizationEvent(registerPersonalizationEventRequest);
    }
}
