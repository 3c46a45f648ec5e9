/*
 * View side of the brand filter, which receives a devices response and renders its brand list.
 */
package ae.quavivik.smiles.devices.brands_filter;

import ae.quavivik.smiles.BaseView;
import ae.quavivik.smiles.core.models.devices.GetDevicesResponse;

public interface SmartPhonesFilterBrandsContract$View extends BaseView<SmartPhonesFilterBrandsContract$Presenter> {
    void setData(GetDevicesResponse getDevicesResponse);
}
