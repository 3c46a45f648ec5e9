/*
 * Loads two things for the restaurant info screen, each as an RxJava call run on the io scheduler
 * with results delivered on the main thread: the info, through loadRestaurantInfo, and the
 * promotions, through getPromotions. Both responses go through the same checks in order: a null
 * response is a generic failure, the logout check ends the flow, and otherwise a null response
 * message means success. Every subscription is added to the shared compositeDisposable, which
 * dispose ends, and each call raises the Espresso idling counter until it terminates.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.models.mamba.MambaError;
import ae.quavivik.smiles.core.models.mamba.getresturantinfo.RestaurantInfoRequest;
import ae.quavivik.smiles.core.models.mamba.promocode.RestaurantPromoRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the restaurant info screen: the restaurant's details and its promotions. Wish-list
 * updates and the guest check come from BaseActivityPresenter.
 */
public class RestaurantInfoPresenter extends BaseActivityPresenter {

    /**
     * Kept with its screen-specific type so the info and offer callbacks can be called without a
     * cast.
     */
    private final RestaurantDetailsInfoContract.View view;

    public RestaurantInfoPresenter(DigitalRepository digitalRepository, RestaurantDetailsInfoContract.View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * Returns true, after logging the user out, when the code is the session-ended code.
     */
    public boolean checkLogoutErrorCode(String errorCode) {
        // The null check turns a missing code into a plain false, and the match ignores letter
        // case.
        if (errorCode != null && errorCode.equalsIgnoreCase("0000252")) {
            view.logOut();
            return true;
        }
        return false;
    }

    public void loadRestaurantInfo(String restaurantId) {
        RestaurantInfoRequest request = new RestaurantInfoRequest();
        request.setRestaurantId(restaurantId);
        // Only this load shows a progress dialog, while getPromotions runs silently.
        view.showProgressDialog();
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getRestaurantsDetailsInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> {
                    // doOnTerminate fires after success or error but not on disposal, and the
                    // decrement is skipped while the resource already reports idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                    // Hidden first so the dialog closes on every branch, including the logout
                    // return.
                    view.hideProgressDialog();
                    if (response == null) {
                        view.onMambaError(MambaError.OTHER);
                        view.onRestaurantInfoFailure(view.getGenericErrorMessage());
                        return;
                    }
                    if (checkLogoutErrorCode(response.getErrorCode())) {
                        return;
                    }
                    // Any non-null message, even an empty one, counts as failure and is shown as
                    // given.
                    if (response.getResponseMessage() == null) {
                        view.onMambaError(MambaError.NONE);
                        view.onRestaurantInfoSuccess(response);
                    } else {
                        view.onMambaError(MambaError.OTHER);
                        view.onRestaurantInfoFailure(response.getResponseMessage());
                    }
                }, throwable -> {
                    view.hideProgressDialog();
                    // getMambaError, from the base presenter, maps the throwable to the error
                    // kind, and the text shown is always the generic message.
                    view.onMambaError(getMambaError(throwable));
                    view.onRestaurantInfoFailure(view.getGenericErrorMessage());
                }));
    }

    public void getPromotions(String restaurantId, String menuItemType, String mambaClickSource) {
        RestaurantPromoRequest request = new RestaurantPromoRequest();
        request.setRestaurantId(restaurantId);
        // For null or empty input the field is left unset rather than sent empty.
        if (!TextUtils.isEmpty(menuItemType)) {
            request.setMenuItemType(menuItemType);
        }
        request.setMambaClickSource(mambaClickSource);
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getPromotions(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                    if (response == null) {
                        view.onRestaurantOfferFailure(view.getGenericErrorMessage());
                        return;
                    }
                    if (checkLogoutErrorCode(response.getErrorCode())) {
                        return;
                    }
                    if (response.getResponseMessage() == null) {
                        view.onRestaurantOfferSuccess(response);
                    } else {
                        view.onRestaurantOfferFailure(response.getResponseMessage());
                    }
                }, throwable -> view.onRestaurantOfferFailure(view.getGenericErrorMessage())));
    }

    /**
     * After dispose the CompositeDisposable stays disposed, so later loads are cancelled as soon
     * as they are added and the presenter cannot be reused.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
