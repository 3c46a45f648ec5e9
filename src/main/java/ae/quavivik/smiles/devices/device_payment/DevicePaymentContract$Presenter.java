/*
 * Presenter contract for the device payment screen, exposing the device being bought.
 */
package ae.quavivik.smiles.devices.device_payment;

import ae.quavivik.smiles.BasePresenter;
import ae.quavivik.smiles.core.models.devices.Device;

public interface DevicePaymentContract$Presenter extends BasePresenter {
    Device getDevice();
}
