/*
 * Presenter side of the device categories screen; it adds nothing to BasePresenter.
 */
package ae.quavivik.smiles.devices.DevicesTabsCategories;

import ae.quavivik.smiles.BasePresenter;

public interface DevicesTabCategoriesContract$Presenter extends BasePresenter {
}
