/*
 * Receives the position of an address row tapped through its edit icon or its body.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices;

public interface OnEditListener {
    void onEdit(int position);
}
