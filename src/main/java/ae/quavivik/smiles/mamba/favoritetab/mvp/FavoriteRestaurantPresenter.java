/*
 * Loads the user's favourite restaurants and reports the outcome to the view. The repository call
 * runs on an IO thread and its result arrives on the main thread, where a null response, a
 * response carrying a message, and a clean response lead to different view callbacks. A progress
 * dialog and an Espresso idling counter bracket each request, and the subscription joins the
 * inherited composite disposable.
 */
package ae.quavivik.smiles.mamba.favoritetab.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.models.mamba.favouritetab.FavouriteRestaurantRequest;
import ae.quavivik.smiles.core.models.mamba.favouritetab.FavouriteRestaurantResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FavoriteRestaurantPresenter  extends BaseActivityPresenter {
    private FavouriteRestaurantFragmentContract$View view;

    public FavoriteRestaurantPresenter(DigitalRepository digitalRepository, FavouriteRestaurantFragmentContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * Returns false for every code, so a non-null response always reaches the message check below.
     */
    public boolean checkLogoutErrorCode(String errorCode) {
        return false;
    }

    public void loadFavouriteRestaurants() {
        view.showProgressDialog();
        // Raised here and lowered in doOnTerminate, which runs on both success and error, so tests
        // wait for the request to finish.
        EspressoIdlingResource.increment();
        FavouriteRestaurantRequest request = new FavouriteRestaurantRequest();
        compositeDisposable.add(digitalRepository.getFavouriteRestaurant(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Skips the decrement when the resource already reports idle.
                    if(!EspressoIdlingResource.getIdlingResource().isIdleNow()){
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe((FavouriteRestaurantResponse response) -> {
                    view.hideProgressDialog();
                    if (response != null){
                        if (!checkLogoutErrorCode(response.getErrorCode())){
                            // A null message means success; a message such as "Not found" is
                            // passed on as the failure text.
                            if (response.getResponseMessage()==null){
                                view.onGetRestaurantsSuccess(response);
                            }else {
                                view.onGetRestaurantsFailure(response.getResponseMessage());
                            }
                        }
                    } else {
                        view.onGetRestaurantsFailure(view.getGenericErrorMessage());
                    }
                }, (throwable) ->{
                    // Unlike the success path, an error also stops any swipe-refresh indicator and
                    // always shows the generic error message.
                    view.hideProgressDialog();
                    view.cancelSwipeRefresh();
                    view.onGetRestaurantsFailure(view.getGenericErrorMessage());
                }));
    }
}
