/*
 * Single-method callback that passes a clicked branch as a RestaurantModel.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.RestaurantModel;

public interface OnRestaurantBranchClickListener {
    void onBranchClick(RestaurantModel branch);
}
