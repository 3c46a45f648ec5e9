/*
 * Callback for a click on a devices list row, reporting the row's position.
 */
package ae.quavivik.smiles.devices.devices_tab;

public interface OnDevicesListItemClickListener {
    void onItemClickListener(int position);
}
