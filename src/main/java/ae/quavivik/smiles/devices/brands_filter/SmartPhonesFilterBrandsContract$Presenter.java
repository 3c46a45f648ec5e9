/*
 * Presenter side of the brand filter: it loads devices for a brand and keeps the current response
 * for the view to read.
 */
package ae.quavivik.smiles.devices.brands_filter;

import ae.quavivik.smiles.BasePresenter;
import ae.quavivik.smiles.core.models.devices.GetDevicesResponse;

public interface SmartPhonesFilterBrandsContract$Presenter extends BasePresenter {
    void getDevices(String brandId);
    void setDevicesResponse(GetDevicesResponse devicesResponse);
    GetDevicesResponse getDevicesResponse();

}
