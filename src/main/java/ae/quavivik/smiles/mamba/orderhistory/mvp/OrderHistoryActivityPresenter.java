package ae.quavivik.smiles.mamba.orderhistory.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;
import ae.quavivik.smiles.core.models.mamba.MambaError;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.GetAbandonedCartRequest;
import ae.quavivik.smiles.core.models.mamba.orderhistory.Filter;
import ae.quavivik.smiles.core.models.mamba.orderhistory.OrderHistoryRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * Loads order history pages and the abandoned cart, and reports each result to the view on the
 * main thread.
 */
public class
OrderHistoryActivityPresenter extends BaseActivityPresenter {

    private OrderHistoryActivityContract$View view;
    /**
     * Stays true until an event is registered, so the personalization event is sent at most once
     * per presenter. A response with an empty event name leaves it true for the next page.
     */
    private boolean eventNotCalled = true;

    public OrderHistoryActivityPresenter(DigitalRepository digitalRepository,
                                         final OrderHistoryActivityContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * Returns true only after logOut() has been called, so callers stop handling that response.
     */
    public boolean checkLogoutErrorCode(String errorCode) {// this method checks the error Code For the response
        if (errorCode != null && errorCode.equalsIgnoreCase("0000252")) {// this error code means the user should be logged out, else nothing happens
            this.view.logOut();// to log out the user
            return true;
        }
        return false;
    }

    /**
     * clears the disposable.
     */
    public void dispose() {
        if (this.compositeDisposable != null)
            this.compositeDisposable.dispose();

    }

    /**
     * Requests the ordersHistory from the repository with new Request each time the method is called
     * and sends the returned values to the view.
     */
    public void requestOrderHistory(int pageNo, boolean isRecent, String orderType){// this method calls the getOrdersHistory api from the repository
        // Without msisdn, auth token and device id the call returns silently: no progress dialog,
        // no idling count and no callback.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty() || SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;
        OrderHistoryRequest orderHistoryRequest= new OrderHistoryRequest();
        // The menu item type is sent only for recent orders. orderType is still passed to the
        // personalization event in both cases.
        if(isRecent){
            orderHistoryRequest.setMenuItemType(orderType);
        }
        orderHistoryRequest.setPageNo(pageNo);
        // There is always exactly one filter, "filter" set to "all".
        ArrayList<Filter> filters= new ArrayList<>();
        Filter filter= new Filter();
        filter.setFilterKey("filter");
        filter.setFilterValue("all");
        filters.add(filter);
        orderHistoryRequest.setFilters(filters);
        view.showProgressDialog();// to show the progress dialog on screen

        // Keeps Espresso tests waiting until the request terminates.
        EspressoIdlingResource.increment();

        compositeDisposable.add(
                digitalRepository
                        .getOrdersHistory(orderHistoryRequest)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnTerminate(() -> {
                            // Runs on success or error but not on dispose. The idle check skips
                            // the decrement when the resource already reports idle.
                            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                EspressoIdlingResource.decrement();
                            }
                        })
                        .subscribe(
                                jsonElement -> {
                                    view.hideProgressDialog();// to hide the progress dialog on screen
                                    if (jsonElement != null) {// check the case in which the response is not null
                                        if (checkLogoutErrorCode(jsonElement.getErrorCode()))// stop if the error code logged the user out
                                            return;
                                        if (jsonElement.getResponseMessage() == null) {// if there was no response message, that means that it's a success response
                                            // The error state is cleared before the data is shown.
                                            view.onMambaError(MambaError.NONE);
                                            view.onGetOrderHistorySuccess(jsonElement);
                                            if (eventNotCalled) {
                                                if (StringUtils.isNotEmpty(jsonElement.getEventName())) {
                                                    registerOrdersHistoryPersonalizationEvent(jsonElement.getEventName(), null,orderType);
                                                    eventNotCalled = false;
                                                }
                                            }
                                        } else if(pageNo == 0){// this means there is a response message in the object, which represent an explicit failure from the back end
                                            view.onMambaError(MambaError.OTHER);
                                        }else{
                                            view.onGetOrderHistoryFailure(jsonElement.getResponseMessage());
                                        }
                                    } else {// in case the response was null
                                        if(pageNo == 0){// on the first page the failure is shown as a Mamba error
                                            view.onMambaError(MambaError.OTHER);
                                        }else{
                                            view.onGetOrderHistoryFailure(view.getGenericErrorMessage());
                                        }
                                    }
                                }, throwable -> {// case of a network or any other error
                                    view.hideProgressDialog();// to hide the progress dialog on screen
                                    if(pageNo == 0){// on the first page the failure is shown as a Mamba error
                                        // On page 0 the throwable is mapped to a Mamba error.
                                        // Later pages get only the generic message.
                                        view.onMambaError(getMambaError(throwable));
                                    }else{
                                        view.onGetOrderHistoryFailure(view.getGenericErrorMessage());
                                    }
                                }
                        )
        );
    }

    /**
     * Calls the getAbandonedCart API from the repository and sends the returned values to the view.
     */
    public void getAbandonedCart() {// this method calls the getAbandonedCart api from the repository
        // Same session check as requestOrderHistory. If a value is missing, no request is made and
        // no callback follows.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty() || SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;

        view.showProgressDialog();// to show the progress dialog on screen
        // The request is sent with no fields set.
        GetAbandonedCartRequest getAbandonedCartRequest = new GetAbandonedCartRequest();

        EspressoIdlingResource.increment();

        compositeDisposable.add(
                digitalRepository
                        .getAbandonedCart(getAbandonedCartRequest)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnTerminate(() -> {
                            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                EspressoIdlingResource.decrement();
                            }
                        })
                        .subscribe(
                                jsonElement -> {
                                    view.hideProgressDialog();
                                    if (jsonElement != null) {
                                        // Unlike order history, there is no logout error code
                                        // check here. A non-null response message is passed to the
                                        // view as the failure text.
                                        if(jsonElement.getResponseMessage() == null){
                                            view.onAbandonedCartSuccess(jsonElement);
                                        }else{
                                            view.onAbandonedCartFailure(jsonElement.getResponseMessage());
                                        }
                                    }else
                                        view.onAbandonedCartFailure(view.getGenericErrorMessage());
                                },
                                throwable -> {
                                    view.hideProgressDialog();
                                    // Network and other errors give only the generic message. The
                                    // throwable is not inspected.
                                    view.onAbandonedCartFailure(view.getGenericErrorMessage());
                                }
                        )
        );
    }

    /**
     * To register the personalization event API was used specially for orders history screen
     * @param eventName       the eventName.
     * @param restaurantId    the restaurantId.
     * @param menuItemType    the menuItemType.
     */
    public void registerOrdersHistoryPersonalizationEvent(String eventName, String restaurantId,String menuItemType) {
        // restaurantId may be null, as it is when called from requestOrderHistory. The account
        // type is read from shared preferences at call time.
        RegisterPersonalizationEventRequest registerPersonalizationEventRequest = new RegisterPersonalizationEventRequest();
        registerPersonalizationEventRequest.setEventName(eventName);
        registerPersonalizationEventRequest.setSource(personalizationSource);
        registerPersonalizationEventRequest.setRestaurantId(restaurantId);
        registerPersonalizationEventRequest.setMenuItemType(menuItemType);
        registerPersonalizationEventRequest.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        registerPersonalizationEvent(registerPersonalizationEventRequest);
    }
}
