/*
 * Contract for the device filter screen, whose presenter pushes the current Filter in through
 * setData.
 */
package ae.quavivik.smiles.devices.device_filter;

import ae.quavivik.smiles.BaseView;
import ae.quavivik.smiles.core.models.devices.Filter;

public interface SmartPhonesFilterContract$View extends BaseView<SmartPhonesFilterContract$Presenter> {
    void setData(Filter filter);
}
