/*
 * Callbacks that the filtered restaurant list presenter uses to report results back to the screen,
 * covering the restaurant list, wishlist updates, registration, filters, location updates and user
 * info. Most requests have a success method that takes the typed response and a failure method
 * that takes an error message string. It extends the reorder view, so an implementor must also
 * handle those callbacks.
 */
package ae.quavivik.smiles.mamba.landingpage.mvp;

import ae.quavivik.smiles.core.models.base.UserInfoModel;
import ae.quavivik.smiles.core.models.mamba.RestaurantModel;
import ae.quavivik.smiles.core.models.mamba.RestaurantsResponse;
import ae.quavivik.smiles.core.models.mamba.getfilters.FiltersResponse;
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationResponse;
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationResponse;
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListResponse;
import ae.quavivik.smiles.mamba.orderhistory.mvp.ReOrderContract$View;

import android.widget.ImageView;

import org.norvevik.g.location.LocationSettingsResponse;
import org.norvevik.g.maps.model.LatLng;
import org.norvevik.g.tasks.Task;

public interface FilteredRestaurantListContract$View extends ReOrderContract$View {
    void onRestaurantListSuccess(RestaurantsResponse response);

    void onRestaurantListFailure(String errorMessage);

    /**
     * Along with the response, it passes back the restaurant and the ImageView that the wishlist
     * request concerned, so the result can be matched to the item it came from.
     */
    void onUpdateWishListSuccess(UpdateWishListResponse response, RestaurantModel restaurantModel,
                                 ImageView imageView);

    void onUpdateWishListFailure(String errorMessage);

    void onMambaRegistrationSuccess(MambaRegistrationResponse response);

    void onMambaRegistrationFailure(String errorMessage);

    void saveUserInfoModel(UserInfoModel userInfoModel);

    void setUserCurrentLocation(LatLng lastLatLng);

    /**
     * Receives the pending location-settings check as a Task, leaving it to the view to inspect
     * the result and decide whether to show the dialog.
     */
    void showGBEnableDialogIfNeeded(Task<LocationSettingsResponse> task);

    void onGetFiltersListSuccess(FiltersResponse response);

    void onGetFiltersListFailure(String errorMessage);

    void onUpdateLocationSuccess(UpdateLocationResponse updateLocationResponse);

    void onUpdateLocationFailure(String errorMessage);
}
