/*
 * Callback that receives a Huawei site chosen from search results.
 */
package ae.quavivik.smiles.interfaces;

import com.huawei.hms.site.api.model.Site;

public interface HMSSitesSelectionInterface {
    void selectSite(Site site);
}
