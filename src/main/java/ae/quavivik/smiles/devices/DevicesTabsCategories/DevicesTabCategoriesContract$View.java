package ae.quavivik.smiles.devices.DevicesTabsCategories;

import ae.quavivik.smiles.BaseView;
import ae.quavivik.smiles.core.models.devices.DeviceCategory;

import java.util.ArrayList;

/**
 * The view side receives the loaded categories and, through BaseView, its presenter.
 */
public interface DevicesTabCategoriesContract$View extends BaseView<DevicesTabCategoriesContract$Presenter> {

    /**
     * Display the List of device categories and the tabs
     */
    void displayDevicesCategories(ArrayList<DeviceCategory> devicesCategories);
}
