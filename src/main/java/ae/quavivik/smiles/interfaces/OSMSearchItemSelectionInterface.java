/*
 * Callback that receives the chosen OSM search result model.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.osm.OSMSearchModel;

public interface OSMSearchItemSelectionInterface {
    void onOSMItemSelected(OSMSearchModel osmSearchModel);
}
