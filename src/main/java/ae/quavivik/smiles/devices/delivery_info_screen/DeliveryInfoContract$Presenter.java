/*
 * Actions the delivery-info view can ask of its presenter: reverse and forward geocoding, saving
 * the address, location-settings and location requests, loading cities, and recording the chosen
 * city index.
 */
package ae.quavivik.smiles.devices.delivery_info_screen;

import ae.quavivik.smiles.BasePresenter;
import ae.quavivik.smiles.core.models.devices.AddDeliveryAddressRequest;

public interface DeliveryInfoContract$Presenter extends BasePresenter {
    void getUserAddressFromLatLong(double latitude, double longitude);

    void saveInfo(AddDeliveryAddressRequest addDeliveryAddressRequest);

    void getLatLongFromUserAddress(String userAddress);

    /**
     * Carries the isClicked flag that the view receives back through showLatLongFromAddress.
     */
    void getLatLongFromUserAddress(String userAddress, boolean isClicked);

    void checkLocationServiceIsEnabled();

    void setSelectedCityIndex(int parent);

    void getCitiesList();

    void getLocation();
}
