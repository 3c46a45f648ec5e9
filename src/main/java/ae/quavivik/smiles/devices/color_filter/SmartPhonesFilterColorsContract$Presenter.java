/*
 * Presenter side of the color filter screen: it stores and returns the current device response,
 * and refetches devices for a chosen color id.
 */
package ae.quavivik.smiles.devices.color_filter;

import ae.quavivik.smiles.BasePresenter;
import ae.quavivik.smiles.core.models.devices.GetDevicesResponse;

public interface SmartPhonesFilterColorsContract$Presenter extends BasePresenter {

    void setDevicesResponse(GetDevicesResponse getDevicesResponse);

    GetDevicesResponse getDevicesResponse();

    void getDevices(String selectedColor);

}
