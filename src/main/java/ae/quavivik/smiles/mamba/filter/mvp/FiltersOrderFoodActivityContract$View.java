/*
 * Callbacks the presenter uses to report the outcome of loading filters, added to the shared base
 * view methods.
 */
package ae.quavivik.smiles.mamba.filter.mvp;

import ae.quavivik.smiles.core.models.mamba.getfilters.FiltersResponse;
import ae.quavivik.smiles.interfaces.MambaBaseView;

public interface FiltersOrderFoodActivityContract$View extends MambaBaseView {
  void onGetFiltersListSuccess(FiltersResponse response);

  void onGetFiltersListFailure(String errorMessage);
}
