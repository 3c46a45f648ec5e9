/*
 * Runs a paged restaurant search filtered by category and routes the outcome to the view.
 * loadSearch first requires stored credentials, then shows a progress dialog, sends the request on
 * an IO thread and handles the reply on the main thread. A logout code, a response message or a
 * missing reply each lead to a different view callback. Subscriptions go into the shared composite
 * disposable, which dispose ends, and the Espresso idling counter is raised before each request
 * and lowered when it terminates.
 */
package ae.quavivik.smiles.mamba.search.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.mamba.MambaError;
import ae.quavivik.smiles.core.models.mamba.searchrestaurant.SearchRestaurantRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchOrderFoodByCategoryActivityPresenter extends BaseActivityPresenter {
    private SearchOrderFoodByCategoryActivityContract$View view;

    public SearchOrderFoodByCategoryActivityPresenter(DigitalRepository digitalRepository,
                                                      SearchOrderFoodByCategoryActivityContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }


    /**
     * Case-insensitive match on one error code; on a match the view is logged out and true tells
     * the caller to stop handling the reply. Null gives false.
     */
    public boolean checkLogoutErrorCode(String errorCode){
        if (errorCode != null  && errorCode.equalsIgnoreCase("0000252")){
            view.logOut();
            return true;
        }
        return false;
    }

    /**
     * Cancels in-flight searches; RxJava's CompositeDisposable disposes anything added after this
     * at once.
     */
    public void dispose(){
        if(compositeDisposable != null){
            compositeDisposable.dispose();
        }
    }

    public void loadSearch(String searchValue, String categoryType, int pageNo) {
        // Guests need only an auth token; signed-in users need both a msisdn and a token. A
        // missing value ends the call silently, with no progress dialog or callback.
        if (isGuestUser()) {
            if (SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
                return;
            }
        } else {
            if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() ||
                    SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
                return;
            }
        }

        // A device id is required for both kinds of user.
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }

        view.showProgressDialog();

        SearchRestaurantRequest request = new SearchRestaurantRequest();
        request.setSearchValue(searchValue);
        request.setCategoryType(categoryType);
        request.setPageNo(pageNo);


        // Raised before subscribing so tests wait for this request; the terminate hook lowers it
        // on both success and error.
        EspressoIdlingResource.increment();
        compositeDisposable.add(
                digitalRepository.searchRestaurant(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnTerminate(
                                () -> {
                                    // Guarded so the counter is only lowered while it is not
                                    // already idle.
                                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                        EspressoIdlingResource.decrement(); // Set app as idle.
                                    }
                                })
                        .subscribe(searchRestaurantResponse -> {
                                    view.hideProgressDialog();
                                    if (searchRestaurantResponse != null) {
                                        // A logout code returns early, so neither onSearchSuccess
                                        // nor onSearchFailure is called.
                                        if (checkLogoutErrorCode(searchRestaurantResponse.getErrorCode())){
                                            return;
                                        }
                                        // A null response message means success; any message, even
                                        // an empty one, is shown as the failure text.
                                        if (searchRestaurantResponse.getResponseMessage() == null) {
                                            view.onMambaError(MambaError.NONE);
                                            view.onSearchSuccess(searchRestaurantResponse);
                                        } else {
                                            view.onMambaError(MambaError.OTHER);
                                            view.onSearchFailure(searchRestaurantResponse.getResponseMessage());
                                        }
                                    } else {
                                        // A null reply falls back to the view's generic error
                                        // text.
                                        view.onMambaError(MambaError.OTHER);
                                        view.onSearchFailure(view.getGenericErrorMessage());
                                    }
                                }
                                , e -> {
                                    view.hideProgressDialog();
                                    // The inherited getMambaError maps the throwable to an error
                                    // kind, while the user still sees the generic message.
                                    view.onMambaError(getMambaError(e));
                                    view.onSearchFailure(view.getGenericErrorMessage());
                                }));

    }

}
