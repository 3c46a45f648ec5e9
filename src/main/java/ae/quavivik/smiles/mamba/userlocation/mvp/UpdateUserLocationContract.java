/*
 * Declares the callbacks UpdateUserLocationPresenter uses to report to the saved-addresses screen,
 * on top of BaseView's progress and error methods. Network results come in success and failure
 * pairs. The failure side gets either the server's response message or the view's generic error
 * text.
 */
package ae.quavivik.smiles.mamba.userlocation.mvp;

import ae.quavivik.smiles.core.models.base.UserInfoModel;
import ae.quavivik.smiles.core.models.mamba.getalladdresses.GetAllAddressesResponse;
import ae.quavivik.smiles.core.models.mamba.getalladdresses.UserAddress;
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationResponse;
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationResponse;
import ae.quavivik.smiles.interfaces.BaseView;

import org.norvevik.g.location.LocationSettingsResponse;
import org.norvevik.g.maps.model.LatLng;
import org.norvevik.g.tasks.Task;

/**
 * Contract of the saved-addresses screen (UpdateUserLocationActivity): what
 * UpdateUserLocationPresenter reports back. showMambaAnimation tells the screen whether the
 * delivery-registration animation runs (it does when the update came from the cart).
 */
public interface UpdateUserLocationContract {

    interface View extends BaseView {
        /**
         * Receives the result of the location-settings check. The presenter only prints errors
         * from that check, so this may never be called.
         */
        void showGBEnableDialogIfNeeded(Task<LocationSettingsResponse> task);

        void setUserCurrentLocation(LatLng latLng);

        void onGetAllAddressesSuccess(GetAllAddressesResponse getAllAddressesResponse);

        void onGetAllAddressesFailure(String message);

        /**
         * Receives the same UserAddress the presenter was asked to make default, plus the message
         * from the server.
         */
        void onDefaultAddressSuccess(UserAddress defaultAddress, String message);

        void onDefaultAddressFailure(String message);

        void onDeleteAddressSuccess(String message);

        void onDeleteAddressFailure(String message);

        /**
         * Called during delivery registration with the user info, after the geocoded city has been
         * appended to its location.
         */
        void saveUserInfoModel(UserInfoModel model);

        void onMambaRegistrationSuccess(MambaRegistrationResponse mambaRegistrationResponse, boolean showMambaAnimation);

        void onMambaRegistrationFailure(String message, boolean showMambaAnimation);

        void onUpdateLocationSuccess(UpdateLocationResponse updateLocationResponse, boolean showMambaAnimation);

        void onUpdateLocationFailure(String message, boolean showMambaAnimation);
    }
}
