/*
 * Callbacks the presenter uses to report a restaurant search result or an error text, on top of
 * the shared base view behaviour.
 */
package ae.quavivik.smiles.mamba.search.mvp;

import ae.quavivik.smiles.core.models.mamba.searchrestaurant.SearchRestaurantResponse;
import ae.quavivik.smiles.interfaces.MambaBaseView;

public interface SearchOrderFoodByCategoryActivityContract$View extends MambaBaseView {

    void onSearchSuccess(SearchRestaurantResponse response);

    void onSearchFailure(String errorMsg);

}
