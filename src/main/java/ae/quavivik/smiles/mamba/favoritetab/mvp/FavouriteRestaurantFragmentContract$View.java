/*
 * Callbacks through which the favourite-restaurants presenter delivers a loaded response or a
 * failure message, alongside the progress and error methods of MambaBaseView.
 */
package ae.quavivik.smiles.mamba.favoritetab.mvp;

import ae.quavivik.smiles.core.models.mamba.favouritetab.FavouriteRestaurantResponse;
import ae.quavivik.smiles.interfaces.MambaBaseView;

public interface FavouriteRestaurantFragmentContract$View extends MambaBaseView {
    void onGetRestaurantsSuccess(FavouriteRestaurantResponse response);
    void onGetRestaurantsFailure(String message);
}
