/*
 * Declares the callbacks the presenter uses to update the order summary screen. They fill the
 * delivery address and delivery method lists, redraw after an address deletion, set the buy button
 * when no address exists and show the total price.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices;

import ae.quavivik.smiles.BaseView;
import ae.quavivik.smiles.core.models.devices.DeliveryAddressModel;
import ae.quavivik.smiles.core.models.devices.DeliveryMethodsModel;
import ae.quavivik.smiles.core.models.devices.SkuDetail;

import java.util.ArrayList;

public interface OrderSummaryDevicesContract$View extends BaseView<OrderSummaryDevicesContract$Presenter> {

    void deleteAddress(DeliveryAddressModel deliveryAddressModel);
    void enableBuyIfNoAddressExist(boolean hasAddresses);
    void fillDeliveryAddresses(ArrayList<DeliveryAddressModel> arrayList);
    void fillDeliveryMethods(ArrayList<DeliveryMethodsModel> arrayList);
    void setTotalPrice(SkuDetail skuDetail);
}
