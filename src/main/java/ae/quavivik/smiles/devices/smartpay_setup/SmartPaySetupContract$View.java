/*
 * Declares the screen side, typed by BaseView to the smart-pay presenter, which renders a
 * confirmation response.
 */
package ae.quavivik.smiles.devices.smartpay_setup;

import ae.quavivik.smiles.BaseView;
import ae.quavivik.smiles.core.models.devices.SmartPayConfirmationResponse;

public interface SmartPaySetupContract$View extends BaseView<SmartPaySetupContract$Presenter> {
    void displaySmartPayConfirmationData(SmartPayConfirmationResponse response);
}
