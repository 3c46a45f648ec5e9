/*
 * Receives the position of the address row whose delete area was tapped.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices;

public interface OnDeleteListener {
    void onDelete(int position);
}
