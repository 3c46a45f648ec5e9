/*
 * Callback through which the branch-change confirmation returns the restaurant the user chose.
 */
package ae.quavivik.smiles.mamba.landingpage;

import ae.quavivik.smiles.core.models.mamba.RestaurantModel;

public interface ChangeBranchCallBack {
    void onChangeClick(RestaurantModel restaurant);
}
