/*
 * Hands the graph the view passed to its constructor, so it must be built with the activity's view
 * before it goes to the component builder.
 */
package ae.quavivik.smiles.mamba.landingpage.di.module;

import ae.quavivik.smiles.mamba.landingpage.mvp.FilteredRestaurantListContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module @DisableInstallInCheck
public class FilteredRestaurantListMvpModule {
  private final FilteredRestaurantListContract$View view;

  public FilteredRestaurantListMvpModule(FilteredRestaurantListContract$View view) {
    this.view = view;
  }

  @Provides
  FilteredRestaurantListContract$View provideView() {
    return view;
  }
}
