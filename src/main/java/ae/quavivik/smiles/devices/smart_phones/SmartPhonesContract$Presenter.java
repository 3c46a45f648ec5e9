package ae.quavivik.smiles.devices.smart_phones;

import ae.quavivik.smiles.BasePresenter;

/**
 * Presenter side of one category's device list.
 */
public interface SmartPhonesContract$Presenter extends BasePresenter {
    void getDevices();
}
