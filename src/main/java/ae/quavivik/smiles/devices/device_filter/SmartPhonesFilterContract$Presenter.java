package ae.quavivik.smiles.devices.device_filter;

import ae.quavivik.smiles.BasePresenter;
import ae.quavivik.smiles.core.models.devices.Filter;
import ae.quavivik.smiles.core.models.devices.GetDevicesResponse;

/**
 * What the device filter presenter does for its view: fetch devices by query or price and hold the filters.
 */
public interface SmartPhonesFilterContract$Presenter extends BasePresenter {
    void setupListeners();

    int calculateNumberOfFilters();

    String getCurrentLang();

    void getDevices(String query);

    void getDevicesByPrice(String max, String min);

    GetDevicesResponse getDevicesResponse();

    Filter getFilters();
}
