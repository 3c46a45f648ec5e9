/*
 * Receives the position of the delivery-method row the user tapped.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices;

public interface OnDeliveryMethodSelected {
    void onDeliveryMethodSelected(int position);

}
