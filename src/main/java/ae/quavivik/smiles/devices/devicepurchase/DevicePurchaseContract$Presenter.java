package ae.quavivik.smiles.devices.devicepurchase;

import ae.quavivik.smiles.BasePresenter;

/**
 * Adds nothing to BasePresenter. It exists as the presenter type the view is bound to.
 */
public interface DevicePurchaseContract$Presenter extends BasePresenter {

    }
