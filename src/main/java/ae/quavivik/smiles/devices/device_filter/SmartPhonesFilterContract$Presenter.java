package ae.quavivik.smiles.devices.device_filter;

import ae.quavivik.smiles.BasePresenter;

/**
 * Adds nothing to BasePresenter. It types the presenter for this screen's view.
 */
public interface SmartPhonesFilterContract$Presenter extends BasePresenter {
}
