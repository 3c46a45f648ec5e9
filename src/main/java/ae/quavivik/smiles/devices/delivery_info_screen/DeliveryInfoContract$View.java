/*
 * Callbacks the presenter uses to push results to the delivery-info screen. They carry geocoded
 * address text and coordinates, the save outcome or failure message, and a location-settings task
 * for deciding on an enable dialog. They also carry the city list, the selected city index and the
 * current location.
 */
package ae.quavivik.smiles.devices.delivery_info_screen;

import ae.quavivik.smiles.BaseView;
import ae.quavivik.smiles.core.models.offerlisting.getlocations.CitiesList;

import java.util.ArrayList;

import org.norvevik.g.location.LocationSettingsResponse;
import org.norvevik.g.maps.model.LatLng;
import org.norvevik.g.tasks.Task;

public interface DeliveryInfoContract$View extends BaseView<DeliveryInfoContract$Presenter> {
    void displayUserAddressFromLatLong(String address);

    void successfullySavedInfo();

    void failureInSavingAddress(String message);

    void showLatLongFromAddress(LatLng latLng, boolean isClicked);

    void showGBEnableDialogIfNeeded(Task<LocationSettingsResponse> availabilityResponse);

    void updateCityIndex(int selectedCityIndex);

    void fillCitiesList(ArrayList<CitiesList> cities);

    void setUserCurrentLocation(LatLng latLng);
}
