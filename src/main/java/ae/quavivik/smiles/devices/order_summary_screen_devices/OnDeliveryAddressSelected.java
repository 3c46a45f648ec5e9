/*
 * Receives the position of the address row whose radio button was tapped.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices;

public interface OnDeliveryAddressSelected {
    void onDeliveryAddressSelected(int position);

}
