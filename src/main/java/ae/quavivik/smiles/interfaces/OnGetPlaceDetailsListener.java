package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.osm.OSMSearchModel;

import com.google.android.libraries.places.api.model.Place;
import com.huawei.hms.site.api.model.Site;

/**
 * Interface to listen when a places details returned the result of different map api
 */
public interface OnGetPlaceDetailsListener {
    /**
     * Each provider returns its own model type (Places, HMS Site, OSM), so implement all three.
     */
    void onGetPlaceDetails(Place place);
    void onGetHMSSiteDetails(Site site);
    void onOSMPlaceSelected(OSMSearchModel osmSearchModel);

}
