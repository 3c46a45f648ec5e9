/*
 * Callback fired when the add-address row of the address list is tapped.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices;

public interface OnAddDeliveryAddressClicked {
    void onAddDeliveryAddressClickListener();

}
