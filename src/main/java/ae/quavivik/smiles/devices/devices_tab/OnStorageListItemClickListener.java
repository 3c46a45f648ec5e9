/*
 * Callback for a storage option click, passing the SKU property list in use and the index of the
 * chosen entry within it.
 */
package ae.quavivik.smiles.devices.devices_tab;

import ae.quavivik.smiles.core.models.devices.SkuCoreProperties;

import java.util.ArrayList;

public interface OnStorageListItemClickListener {
    void onItemClickListener(ArrayList<SkuCoreProperties> mCurrentSkuProperties, int positionSku);
}
