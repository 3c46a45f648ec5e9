/*
 * View side of the color filter screen; it receives each device response and redraws its color
 * list from it.
 */
package ae.quavivik.smiles.devices.color_filter;

import ae.quavivik.smiles.BaseView;
import ae.quavivik.smiles.core.models.devices.GetDevicesResponse;

public interface SmartPhonesFilterColorsContract$View extends BaseView<SmartPhonesFilterColorsContract$Presenter> {

    void setData(GetDevicesResponse getDevicesResponse);
}
