/*
 * Adds CategoriesViewModel's class name to the view model key set at activity-retained scope. It
 * must match, character for character, the map key used when binding the view model.
 */
package ae.quavivik.smiles.categories;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class CategoriesViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "ae.quavivik.smiles.categories.CategoriesViewModel";
  }
}
