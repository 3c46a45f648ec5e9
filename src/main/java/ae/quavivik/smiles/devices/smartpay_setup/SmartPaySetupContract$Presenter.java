/*
 * Declares the presenter side of the smart-pay setup screen, adding a confirmation fetch to the
 * base presenter.
 */
package ae.quavivik.smiles.devices.smartpay_setup;

import ae.quavivik.smiles.BasePresenter;

public interface SmartPaySetupContract$Presenter extends BasePresenter {

    void getSmartPayConfirmation();
}
