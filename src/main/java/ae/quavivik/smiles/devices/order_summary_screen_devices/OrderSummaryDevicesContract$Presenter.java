/*
 * Declares what the order summary screen asks of its presenter: load delivery methods and
 * addresses, delete an address, log a purchase by address and device id, and hand over the chosen
 * device.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices;

import ae.quavivik.smiles.BasePresenter;
import ae.quavivik.smiles.core.models.devices.DeliveryAddressModel;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.devices.GetDeliveryMethodsAddressesRequest;

public interface OrderSummaryDevicesContract$Presenter extends BasePresenter {
    void deleteAddressForDelivery(DeliveryAddressModel deliveryAddressModel);
    void getDeliveryMethodsAddressesList(GetDeliveryMethodsAddressesRequest getDeliveryMethodsAddressesRequest);
    void logBuyDevices(String addressId, String devicesUuid);
    void setDevice(Device device);
}
