/*
 * Fetches the wishlist on the IO scheduler and reports to the fragment's view on the main thread,
 * turning the server reply into a success or failure callback. A progress dialog is shown before
 * the call and is cleared, together with swipe refresh, on every outcome; an Espresso idling
 * counter is raised for the call's duration. Requests sit in the inherited compositeDisposable
 * until dispose clears them.
 */
package ae.quavivik.smiles.wishlist.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.models.home.getwishlist.GetWishListRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import org.apache.commons.lang3.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one page of the user's favourite offers. Adding and removing go through
 * BaseActivityPresenter.updateWishList.
 */
public class WishListFragmentPresenter extends BaseActivityPresenter {
    private final WishListFragmentContract$View view;

    public WishListFragmentPresenter(DigitalRepository digitalRepository, WishListFragmentContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * A response with a message is reported as a failure with that message; no response, or an
     * error, as a failure with the generic error text.
     */
    public void getWishList(GetWishListRequest getWishListRequest) {
        // Raised before subscribing so UI tests wait for the reply; doOnTerminate lowers it on
        // both success and error.
        EspressoIdlingResource.increment();
        view.showProgressDialog();
        compositeDisposable.add(digitalRepository.getWishList(getWishListRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> {
                    // Skips the decrement when the resource is already idle, so the counter is not
                    // pushed below zero.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(
                        response -> {
                            view.hideProgressDialog();
                            view.cancelSwipeRefresh();
                            // A non-empty responseMessage is treated as an error even though the
                            // call succeeded; only a null or empty message counts as success.
                            if (response == null) {
                                view.onGetWishListFailure(view.getGenericErrorMessage());
                            } else if (StringUtils.isNotEmpty(response.getResponseMessage())) {
                                view.onGetWishListFailure(response.getResponseMessage());
                            } else {
                                view.onGetWishListSuccess(response);
                            }
                        },
                        error -> {
                            view.hideProgressDialog();
                            view.cancelSwipeRefresh();
                            view.onGetWishListFailure(view.getGenericErrorMessage());
                        }));
    }

    /** Cancels the requests still running. */
    public void dispose() {
        compositeDisposable.clear();
    }
}
