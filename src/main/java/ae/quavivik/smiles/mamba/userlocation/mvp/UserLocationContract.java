/*
 * Declares the callbacks UserLocationPresenter uses for the map-pin screen. They cover the
 * location-settings check, the device position, geocoding in both directions, and the results of
 * delivery registration and location update.
 */
package ae.quavivik.smiles.mamba.userlocation.mvp;

import ae.quavivik.smiles.core.models.base.UserInfoModel;
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationResponse;
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationResponse;
import ae.quavivik.smiles.interfaces.BaseView;

import org.norvevik.g.location.LocationSettingsResponse;
import org.norvevik.g.maps.model.LatLng;
import org.norvevik.g.tasks.Task;

/**
 * Contract of the map-pin location screen (UserLocationActivity): what UserLocationPresenter
 * reports back.
 */
public interface UserLocationContract {

    interface View extends BaseView {
        void showGBEnableDialogIfNeeded(Task<LocationSettingsResponse> task);

        void setUserCurrentLocation(LatLng latLng);

        void showLatLongFromAddress(LatLng latLng, boolean isZoom);

        /**
         * Receives the address text found for a position, the reverse of showLatLongFromAddress.
         */
        void displayUserAddressFromLatLong(String userAddress);

        void saveUserInfoModel(UserInfoModel userInfoModel);

        /**
         * Unlike the saved-addresses contract, these result callbacks carry no animation flag.
         */
        void onMambaRegistrationSuccess(MambaRegistrationResponse mambaRegistrationResponse);

        void onMambaRegistrationFailure(String errorMessage);

        void onUpdateLocationSuccess(UpdateLocationResponse updateLocationResponse);

        void onUpdateLocationFailure(String errorMessage);
    }
}
